package logging.core.api;

import timber.log.Timber;

/**
 * The app's log call: hands the message and its format arguments on to Timber.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void log(String message, Object... args) {
        Timber.i(message, args);
    }
}
