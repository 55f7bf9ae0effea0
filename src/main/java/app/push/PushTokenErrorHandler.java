package app.push;

import app.cast.audio.SharedPrefsStore;
import app.service.ServiceLocator;

import g2.b.w.c;

/**
 * Ignores its argument and sets "key_failed_to_set_push_token" to true in the "app-settings"
 * preferences.
 */
public final class PushTokenErrorHandler implements c {
    public static final PushTokenErrorHandler INSTANCE = new PushTokenErrorHandler();

    @Override // g2.b.w.c
    public final void accept(Object obj) {
        ((SharedPrefsStore) ServiceLocator.getHandle("app-settings")).putBoolean("key_failed_to_set_push_token", true);
    }
}
