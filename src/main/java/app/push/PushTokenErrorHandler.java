/*
 * An RxJava consumer that, whatever value it receives, stores true under
 * "key_failed_to_set_push_token" in the settings store looked up as "app-settings".
 */
package app.push;

import app.cast.audio.SharedPrefsStore;
import app.service.ServiceLocator;

import io.reactivex.functions.Consumer;

public final class PushTokenErrorHandler implements Consumer {
    public static final PushTokenErrorHandler INSTANCE = new PushTokenErrorHandler();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ((SharedPrefsStore) ServiceLocator.getHandle("app-settings")).putBoolean("key_failed_to_set_push_token", true);
    }
}
