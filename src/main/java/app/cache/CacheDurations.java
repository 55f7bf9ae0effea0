/*
 * Shared time constants; a day here is 86,400,000 milliseconds.
 */
package app.cache;

import java.util.concurrent.TimeUnit;

public abstract class CacheDurations {

    public static final long dayInMillis;

    static {
        dayInMillis = TimeUnit.DAYS.toMillis(1L);
    }
}
