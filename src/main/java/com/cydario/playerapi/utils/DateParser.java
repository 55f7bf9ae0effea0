package com.cydario.playerapi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the backend's dates ("2017-11-23T12:55:59.543+0000", "2017-11-23T12:55:59Z" or epoch
 * milliseconds "1489069322990").
 */
public final class DateParser {

    private DateParser() {
    }

    /**
     * The date, or null when the text is null, empty or no date.
     */
    public static Date parse(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        // The fraction of a second is dropped and the zone read as UTC, as the backend sends it.
        int index = date.indexOf('.');
        String utc = index > 0 ? date.substring(0, index) + "+0000" : date.replace("Z", "+0000");
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(utc);
        } catch (ParseException e) {
            try {
                return new Date(Long.parseLong(date));
            } catch (NumberFormatException notMillis) {
                return null;
            }
        }
    }
}
