/*
 * Reads and writes one named private SharedPreferences file, looking it up through the application
 * context on every call; each write is committed with apply.
 */
package app.cast.audio;

import android.content.Context;

import app.player.api.Handle;

public class SharedPrefsStore implements Handle {
    public Context context;
    public String prefsName;

    public SharedPrefsStore(Context context, String str) {
        // Storing the application context avoids keeping a shorter-lived context that was passed
        // in.
        this.context = context.getApplicationContext();
        this.prefsName = str;
    }

    public void remove(String str) {
        this.context.getSharedPreferences(this.prefsName, 0).edit().remove(str).apply();
    }

    public boolean getBoolean(String str, boolean defaultValue) {
        return this.context.getSharedPreferences(this.prefsName, 0).getBoolean(str, defaultValue);
    }

    /**
     * Missing keys read as 0 here, as 0L in getLong and as null in getString.
     */
    public int getInt(String str) {
        return this.context.getSharedPreferences(this.prefsName, 0).getInt(str, 0);
    }

    public int getIntWithDefault(String str, int i) {
        return this.context.getSharedPreferences(this.prefsName, 0).getInt(str, i);
    }

    public long getLong(String str) {
        return this.context.getSharedPreferences(this.prefsName, 0).getLong(str, 0L);
    }

    public String getString(String str) {
        return this.context.getSharedPreferences(this.prefsName, 0).getString(str, null);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background without
     * reporting failure.
     */
    public void putBoolean(String str, boolean value) {
        this.context.getSharedPreferences(this.prefsName, 0).edit().putBoolean(str, value).apply();
    }

    public void putInt(String str, int i) {
        this.context.getSharedPreferences(this.prefsName, 0).edit().putInt(str, i).apply();
    }

    public void putLong(String str, long value) {
        this.context.getSharedPreferences(this.prefsName, 0).edit().putLong(str, value).apply();
    }

    public void putString(String str, String str2) {
        // A null value is stored as an empty string, so a later getString returns "" rather than
        // null.
        if (str2 == null) {
            str2 = "";
        }
        this.context.getSharedPreferences(this.prefsName, 0).edit().putString(str, str2).apply();
    }
}
