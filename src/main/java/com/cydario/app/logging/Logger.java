package com.cydario.app.logging;

import timber.log.Timber;

/**
 * The app's tagged log lines, written through Timber (the trees planted at start decide where
 * they go).
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Timber.tag(tag).i(message);
    }

    public static void debug(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void error(String tag, String message) {
        Timber.tag(tag).e(message);
    }
}
