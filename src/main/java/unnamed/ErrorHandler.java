/*
 * RxJava Consumer constants whose effect is picked by id. Ids 6 and 7 record a failed push-token
 * registration as a boolean flag in the app-settings store, and the other handled ids ignore what
 * they receive.
 */
package unnamed;

import app.service.ServiceLocator;
import app.cast.audio.SharedPrefsStore;
import io.reactivex.functions.Consumer;

public final class ErrorHandler<T> implements Consumer {
    public static final ErrorHandler PUSH_TOKEN_FAILED_6;
    public static final ErrorHandler PUSH_TOKEN_FAILED_7;
    /**
     * Only 0 to 8 are handled; any other id throws a NullPointerException when accept runs.
     */
    public final int id;
    public static final ErrorHandler NO_OP_0 = new ErrorHandler(0);
    public static final ErrorHandler NO_OP_1 = new ErrorHandler(1);
    public static final ErrorHandler NO_OP_2 = new ErrorHandler(2);
    public static final ErrorHandler NO_OP_3 = new ErrorHandler(3);
    public static final ErrorHandler NO_OP_4 = new ErrorHandler(4);
    public static final ErrorHandler NO_OP_5 = new ErrorHandler(5);
    public static final ErrorHandler NO_OP_8 = new ErrorHandler(8);

    static {
        PUSH_TOKEN_FAILED_6 = new ErrorHandler(6);
        PUSH_TOKEN_FAILED_7 = new ErrorHandler(7);
    }

    public ErrorHandler(int i) {
        this.id = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        switch (this.id) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                // flag the failed push token registration in the app settings
                SharedPrefsStore sharedPrefsStore = (SharedPrefsStore) ServiceLocator.getHandle("app-settings");
                sharedPrefsStore.putBoolean("key_failed_to_set_push_token", true);
                return;
            case 7:
                // Identical to id 6; the two constants differ only as instances.
                SharedPrefsStore sharedPrefsStore2 = (SharedPrefsStore) ServiceLocator.getHandle("app-settings");
                sharedPrefsStore2.putBoolean("key_failed_to_set_push_token", true);
                return;
            case 8:
                return;
            default:
                throw null;
        }
    }
}
