// Stand-in for the Obleno ad SDK (not served): its logger, writing to the Android log.
package com.obleno.sdk.logging;

import android.util.Log;

public final class Logger {

    public enum Category {
        CB_ADS
    }

    private Logger() {
    }

    public static void log(LogLevel level, String tag, String message) {
        Log.println(level == LogLevel.ERRORS ? Log.ERROR : Log.INFO, tag, message);
    }

    public static void logEvent(LogLevel level, String tag, String event, Category category, String message) {
        log(level, tag, event + " " + category + ": " + message);
    }
}
