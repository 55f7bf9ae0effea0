/*
 * Function0 suppliers of ChannelEntity holders for code that creates them on demand. Ids 0 and 1
 * build identical holders that start with no value.
 */
package unnamed;

import com.cydario.data.database.entities.ChannelEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

/**
 * Two shared factories. Each invoke() call returns a new MutableLiveData for ChannelEntity, so callers never
 * share a holder through this factory.
 */
public final class ChannelEntityLiveDataFactory extends Lambda<MutableLiveData<ChannelEntity>> implements Function0<MutableLiveData<ChannelEntity>> {
    public static final ChannelEntityLiveDataFactory ALT_CHANNEL_STORE;
    public static final ChannelEntityLiveDataFactory DEFAULT_CHANNEL_STORE;
    /**
     * Only 0 and 1 are valid. Any other id makes invoke throw a NullPointerException.
     */
    public final int id;

    static {
        // The static block runs once when the class loads, so both constants are the same objects
        // for every caller.
        DEFAULT_CHANNEL_STORE = new ChannelEntityLiveDataFactory(0);
        ALT_CHANNEL_STORE = new ChannelEntityLiveDataFactory(1);
    }

    public ChannelEntityLiveDataFactory(int i) {
        // Arity 0 given to Lambda matches the no-argument Function0.invoke.
        super(0);
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<ChannelEntity> invoke() {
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
