package app.cast.audio;

/**
 * The app's settings under the name most callers use: the one AppSettings is
 * PlayerSettings.INSTANCE, so both names reach the same fields and stored preferences.
 */
public class AppSettings extends PlayerSettings {
    public static AppSettings instance;
    public static AppSettings INSTANCE;

    /**
     * PlayerSettings creates the one instance.
     */
    AppSettings() {
        instance = this;
        INSTANCE = this;
    }

    public static AppSettings getInstance() {
        return instance;
    }
}
