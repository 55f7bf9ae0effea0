/*
 * A Kotlin Function0 that builds a new MutableLiveData<Boolean> holding no value on every invoke,
 * so separate callers never share one LiveData. Both kinds do the same thing and are exposed as
 * two shared instances.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Creates a new, empty {@link MutableLiveData} of {@link Boolean}.
 */
public final class LiveDataFactory extends kotlin.jvm.internal.Lambda<MutableLiveData<Boolean>> implements kotlin.jvm.functions.Function0<MutableLiveData<Boolean>> {

    public final int kind;
    public static final LiveDataFactory firstInstance = new LiveDataFactory(0);
    public static final LiveDataFactory secondInstance = new LiveDataFactory(1);

    @Override
    public final MutableLiveData<Boolean> invoke() {
        switch (kind) {
            case 0:
                return new MutableLiveData<Boolean>();
            case 1:
                return new MutableLiveData<Boolean>();
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public LiveDataFactory(int kind) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.kind = kind;
    }
}
