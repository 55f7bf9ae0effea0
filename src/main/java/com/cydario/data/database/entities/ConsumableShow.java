/*
 * Holds when a show was last played, keyed by a show id that cannot change; markAsPlayed stamps
 * the current wall-clock time in milliseconds, and setLastConsumedDate overwrites it with any
 * value.
 */
package com.cydario.data.database.entities;

public final class ConsumableShow {

    private long lastConsumedDate = 0L;
    private final String showId;

    public ConsumableShow(long lastConsumedDate, String showId) {
        this.lastConsumedDate = lastConsumedDate;
        this.showId = showId;
    }

    public final void markAsPlayed() {
        lastConsumedDate = System.currentTimeMillis();
    }

    public final long getLastConsumedDate() {
        return this.lastConsumedDate;
    }

    public final String getShowId() {
        return this.showId;
    }

    public final void setLastConsumedDate(long lastConsumedDate) {
        this.lastConsumedDate = lastConsumedDate;
    }
}
