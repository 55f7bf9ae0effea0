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

    /**
     * Flags kept for this run of the app only.
     */
    public static final class Flags {
        /** Shows the add-show action and the floating button of the module lists. */
        public static boolean featureEnabled;
        /** Set when an episode was put in the play queue by hand. */
        public static boolean queueUpdated;

        private Flags() {
        }

        public static void setQueueUpdated(boolean updated) {
            queueUpdated = updated;
        }
    }
}
