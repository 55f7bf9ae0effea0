/*
 * One log entry with its tag, level, message and time in epoch milliseconds. formattedString turns
 * it into a single text line, and the id is set later through setId.
 */
package com.cydario.data.database.entities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One stored log line. id is 0 until the database assigns one.
 */
public final class LogItem {

    private int id;
    private final String tag;
    private final String logLevel;
    private final String message;
    private final long timestamp;

    public LogItem(String tag, String logLevel, String message, long timestamp) {
        this.tag = tag;
        this.logLevel = logLevel;
        this.message = message;
        this.timestamp = timestamp;
    }

    /**
     * One line of the exported log: time, level, tag and message.
     */
    public final String formattedString() {
        // A new SimpleDateFormat on each call, because the class is not thread-safe. Locale.US
        // keeps the digits ASCII. The time is shown in the device's default time zone.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(this.timestamp));
        // Example: level "W", tag "Sync", message "retry" gives "<time> W/Sync: retry".
        return time + " " + this.logLevel + "/" + this.tag + ": " + this.message;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getLogLevel() {
        return this.logLevel;
    }

    public final String getMessage() {
        return this.message;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
