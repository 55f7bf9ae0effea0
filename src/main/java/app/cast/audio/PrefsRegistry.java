/*
 * Holds the application context and a map from name to SharedPrefsStore, which is empty when
 * constructed.
 */
package app.cast.audio;

import android.content.Context;

import java.util.HashMap;

public class PrefsRegistry {
    public Context context;
    public HashMap<String, SharedPrefsStore> stores = new HashMap<>();

    public PrefsRegistry(Context context) {
        this.context = context.getApplicationContext();
    }
}
