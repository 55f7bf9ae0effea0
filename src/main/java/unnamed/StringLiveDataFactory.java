/*
 * On-demand suppliers of empty SingleEventLiveData<String> holders, exposed as two shared
 * Function0 constants with ids 0 and 1.
 */
package unnamed;

import app.deeplink.SingleEventLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke() call returns a new SingleEventLiveData, so callers never share one instance. Both ids
 * build the same thing.
 */
public final class StringLiveDataFactory extends Lambda<SingleEventLiveData<String>> implements Function0<SingleEventLiveData<String>> {
    public static final StringLiveDataFactory ALT_STRING_STORE;
    public static final StringLiveDataFactory DEFAULT_STRING_STORE;
    /**
     * Only 0 and 1 are valid; any other id makes invoke throw.
     */
    public final int id;

    static {
        DEFAULT_STRING_STORE = new StringLiveDataFactory(0);
        ALT_STRING_STORE = new StringLiveDataFactory(1);
    }

    public StringLiveDataFactory(int i) {
        // Arity 0 given to Lambda matches Function0's no-argument invoke.
        super(0);
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SingleEventLiveData<String> invoke() {
        switch (this.id) {
            case 0:
                return new SingleEventLiveData<>();
            case 1:
                return new SingleEventLiveData<>();
            default:
                // Throwing null raises a NullPointerException for an unhandled id.
                throw null;
        }
    }
}
