/*
 * Static helpers that tag one Timber line at debug, info or error priority; which lines are kept
 * depends on the planted trees.
 */
package com.cydario.app.util;

import timber.log.Timber;

/**
 * Tagged log lines, handed on to Timber.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void debug(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void log(String tag, String message) {
        Timber.tag(tag).i(message);
    }

    public static void error(String tag, String message) {
        Timber.tag(tag).e(message);
    }
}
