package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Two shared factories. Each invoke() call returns a new MutableLiveData holder, and the id does not change what
 * is built.
 */
public final class UnitLiveDataFactory extends kotlin.jvm.internal.Lambda<MutableLiveData<kotlin.Unit>> implements kotlin.jvm.functions.Function0<MutableLiveData<kotlin.Unit>> {
    public static final UnitLiveDataFactory ALT_UNIT_STORE;
    public static final UnitLiveDataFactory DEFAULT_UNIT_STORE;
    public final int id;

    static {
        DEFAULT_UNIT_STORE = new UnitLiveDataFactory(0);
        ALT_UNIT_STORE = new UnitLiveDataFactory(1);
    }

    public UnitLiveDataFactory(int i) {
        super(0);
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<kotlin.Unit> invoke() {
        switch (this.id) {
            case 0:
                return new MutableLiveData<>();
            case 1:
                return new MutableLiveData<>();
            default:
                throw null;
        }
    }
}
