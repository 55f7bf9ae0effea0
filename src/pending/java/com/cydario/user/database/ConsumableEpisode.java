/*
 * Stores one episode's playback position as a Room row keyed by cydarioId, and keeps extra
 * in-memory state that decides when to report progress to a ProgressSyncListener. setPlayType
 * records the new play type and resets the report baseline; PLAY or SEEK also starts a new session
 * id, and PAUSE or STOP reports at once. setProgress stores position, percent and a timestamp. It
 * reports on the first update after PLAY or SEEK, and otherwise only once progress has moved 600
 * units from the baseline. After each report from setProgress, the type becomes PING.
 */
package com.cydario.user.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.PlayType;
import com.cydario.user.progress.ProgressSyncListener;

import java.util.Objects;
import java.util.UUID;

/**
 * Only cydarioId, progress, progressInPercent, lastConsumedDate and progressSynced are stored. A row
 * read back starts with type PLAY, a fresh session, lastUpdateProgress 0 and deleted false.
 */
@Entity
public class ConsumableEpisode implements IConsumable {

    /**
     * Minimum change in progress, in the same units as progress, before a report is made outside
     * PLAY or SEEK.
     */
    @Ignore
    private static final long UPDATE_THRESHOLD = 600;

    @NonNull
    @PrimaryKey
    private String cydarioId = "";

    private double progress;

    private double progressInPercent;

    private long lastConsumedDate;

    private boolean progressSynced = true;

    @Ignore
    private double lastUpdateProgress;

    @Ignore
    private boolean deleted;

    @Ignore
    private PlayType type = PlayType.PLAY;

    /**
     * Each instance gets a random id, replaced whenever the type is set to PLAY or SEEK.
     */
    @Ignore
    private String session = UUID.randomUUID().toString();

    /**
     * Room builds rows through this constructor, since the other one is ignored, and then fills
     * the stored columns through the setters.
     */
    public ConsumableEpisode() {
        progressSynced = true;
    }

    @Ignore
    public ConsumableEpisode(@NonNull String cydarioId, double progress, double progressInPercent) {
        this();
        this.cydarioId = cydarioId;
        this.progress = progress;
        this.progressInPercent = progressInPercent;
        // Timestamp in epoch milliseconds; the DAO sorts newest first by this column.
        this.lastConsumedDate = System.currentTimeMillis();
    }

    public PlayType getType() {
        return type;
    }

    @Override
    public String getSession() {
        return session;
    }

    @Override
    @NonNull
    public String getCydarioId() {
        return cydarioId;
    }

    public void setCydarioId(@NonNull String cydarioId) {
        this.cydarioId = cydarioId;
    }

    @Override
    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    @Override
    public double getProgressInPercent() {
        // NaN is returned as 0 so callers never compare against NaN; the stored field keeps its
        // value.
        if (Double.isNaN(progressInPercent)) {
            return 0;
        }
        return progressInPercent;
    }

    public void setProgressInPercent(double progressInPercent) {
        this.progressInPercent = progressInPercent;
    }

    public void setLastConsumedDate(long lastConsumedDate) {
        this.lastConsumedDate = lastConsumedDate;
    }

    public long getLastConsumedDate() {
        return lastConsumedDate;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setProgressSynced(boolean progressSynced) {
        this.progressSynced = progressSynced;
    }

    @Override
    public boolean isProgressSynced() {
        return progressSynced;
    }

    public void setPlayType(PlayType type, ProgressSyncListener listener) {

        this.type = type;

        // The threshold is measured from the position at the moment the type changed.
        lastUpdateProgress = this.progress;

        if (this.type == PlayType.PLAY
            || this.type == PlayType.SEEK) {

            session = UUID.randomUUID().toString();
        }

        if (this.type == PlayType.PAUSE
            || this.type == PlayType.STOP) {

            // The listener is only dereferenced for PAUSE or STOP, so it must be non-null for
            // those types.
            listener.syncProgress(this);
        }
    }

    public void setProgress(double progress, double inPercent, ProgressSyncListener progressStorage) {

        this.progress = progress;
        this.progressInPercent = inPercent;
        this.lastConsumedDate = System.currentTimeMillis();

        // Example: after PLAY, setProgress(10) reports and switches to PING; setProgress(500)
        // differs by 490 and stays silent; setProgress(610) differs by 600 and reports.
        if (this.type == PlayType.PLAY
            || this.type == PlayType.SEEK) {

            lastUpdateProgress = this.progress;
            progressStorage.syncProgress(this);
            this.type = PlayType.PING;

        } else {

            // Only report again once progress has moved far enough since the last report
            if (Math.abs(this.progress - lastUpdateProgress) >= UPDATE_THRESHOLD) {

                lastUpdateProgress = this.progress;
                progressStorage.syncProgress(this);
                this.type = PlayType.PING;
            }
        }
    }

    public void markAsPlayed() {
        // A percent of 100 moves the row past the 95 percent line the DAO uses for consumed
        // episodes.
        this.progress = 0;
        this.progressInPercent = 100;
        this.lastConsumedDate = System.currentTimeMillis();
    }

    /**
     * Identity is cydarioId alone, matching the primary key. Copies with different progress are
     * equal.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConsumableEpisode that = (ConsumableEpisode) o;
        return Objects.equals(cydarioId, that.cydarioId);
    }

    @Override
    public int hashCode() {

        // Hashes cydarioId alone so equal objects share a hash code.
        return Objects.hash(cydarioId);
    }
}
