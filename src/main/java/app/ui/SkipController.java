/*
 * Picks the skip interval from the playback settings when the controller is built, and keeps it
 * with the caller's callback. The nested enum lists three intervals, each holding a format string.
 * Its companion maps an ordinal to an interval and falls back to thirty seconds for any index
 * outside the enum.
 */
package app.ui;

import app.cast.audio.AppSettings;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the skip callback and the skip interval chosen in the app settings.
 */
public final class SkipController {

    public SkipInterval interval;

    public final SkipCallback callback;

    public SkipController(SkipCallback callback) {
        this.callback = callback;
        SkipInterval.SkipIntervalCompanion companion = SkipInterval.Companion;
        AppSettings settings = AppSettings.instance;
        // The playback setting is read as an ordinal. For example, 1 gives FIFTEEN_SECONDS, while
        // -1 or 5 gives THIRTY_SECONDS.
        this.interval = companion.intervalAt(settings.getPlaybackSettings());
    }

    public interface SkipCallback {

    }

    public static enum SkipInterval {
        /**
         * Each value is a format string with one %s placeholder that the caller fills in.
         */
        TEN_SECONDS("10 %s"),
        FIFTEEN_SECONDS("15 %s"),
        THIRTY_SECONDS("30 %s");

        public static final SkipController.SkipInterval.SkipIntervalCompanion Companion;

        private static final SkipController.SkipInterval[] allValues;

        private final String value;

        public final String getValue() {
            return this.value;
        }

        public static final SkipController.SkipInterval fromOrdinal(int ordinal) {
            return Companion.intervalAt(ordinal);
        }

        static {
            Companion = new SkipController.SkipInterval.SkipIntervalCompanion(null);
            // values() lists the constants in declaration order, so index 0 is TEN_SECONDS and the
            // array length bounds the check in intervalAt.
            allValues = values();
        }

        private SkipInterval(String valueRef) {
            this.value = valueRef;
        }

        public static final class SkipIntervalCompanion {
            public SkipIntervalCompanion(DefaultConstructorMarker marker) {
            }

            public final SkipController.SkipInterval intervalAt(int ordinal) {
                SkipController.SkipInterval interval;
                if (ordinal > -1 && ordinal < SkipController.SkipInterval.allValues.length) {
                    interval = SkipController.SkipInterval.allValues[ordinal];
                } else {
                    interval = SkipController.SkipInterval.THIRTY_SECONDS;
                }

                return interval;
            }
        }
    }
}
