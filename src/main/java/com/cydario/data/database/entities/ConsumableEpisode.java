/*
 * Tracks one episode's playback position and decides when to persist it: setPlayType records play,
 * seek, pause or stop events, and setProgress receives position updates. With a PLAY or SEEK type,
 * the next setProgress saves at once and switches the type to PING. After that, saves happen only
 * once progress has moved far enough from lastUpdateProgress. PAUSE and STOP save at the moment
 * the type is set, and each PLAY or SEEK starts a new random session id.
 */
package com.cydario.data.database.entities;

import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.PlayType;

import app.identifiers.Identifiers;
import app.model.Trackable;
import app.user.repository.ConsumableEpisodeRepository;

import java.util.Objects;
import java.util.UUID;

/**
 * Playback progress of one episode. Saves go through ConsumableEpisodeRepository and are throttled
 * by UPDATE_THRESHOLD. Equality and hashing use cydarioId only.
 */
public class ConsumableEpisode implements IConsumable {

    private String cydarioId = "";
    private String showId = "";
    private PlayType type = PlayType.PLAY;
    private double progress;
    private long lastConsumedDate;
    private boolean privateFeed;
    private double progressInPercent;
    /**
     * Progress at the last save or type change; the threshold check in setProgress measures
     * distance from this value.
     */
    private double lastUpdateProgress;
    /**
     * Each instance starts with its own random session id, which is replaced on every PLAY or
     * SEEK.
     */
    private String session = UUID.randomUUID().toString();
    private boolean progressSynced = true;
    private static final long UPDATE_THRESHOLD = 600;
    private boolean deleted;
    /**
     * Defaults to Identifiers holding two empty strings, so an instance built with the no-arg
     * constructor still has one.
     */
    private Identifiers identifier = new Identifiers("", "");

    public ConsumableEpisode() {
    }

    /**
     * identifiers must be non-null, since its episodeId and showId are read; lastConsumedDate is
     * stamped with the current time.
     */
    public ConsumableEpisode(Identifiers identifiers, double progress, double progressInPercent) {
        this();
        this.cydarioId = identifiers.episodeId;
        this.showId = identifiers.showId;
        this.progress = progress;
        this.progressInPercent = progressInPercent;
        this.lastConsumedDate = System.currentTimeMillis();
        this.identifier = identifiers;
    }

    @Override
    public double getProgress() {
        return this.progress;
    }

    @Override
    public double getProgressInPercent() {
        // A NaN percentage, as from dividing zero by zero, is reported as 0.
        return Double.isNaN(progressInPercent) ? 0 : progressInPercent;
    }

    @Override
    public String getSession() {
        return this.session;
    }

    @Override
    public boolean isProgressSynced() {
        return progressSynced;
    }

    public void setProgressSynced(boolean progressSynced) {
        this.progressSynced = progressSynced;
    }

    public PlayType getType() {
        return type;
    }
    public void setProgress(double progress) {
        this.progress = progress;
    }

    @Override
    public boolean isPrivateFeed() {
        return privateFeed;
    }

    public void setPrivateFeed(boolean privateFeed) {
        this.privateFeed = privateFeed;
    }

    public void setProgressInPercent(double progressInPercent) {
        this.progressInPercent = progressInPercent;
    }

    public long getLastConsumedDate() {
        return this.lastConsumedDate;
    }

    @Override
    public String getCydarioId() {
        return this.cydarioId;
    }

    public void setCydarioId(String cydarioId) {
        this.cydarioId = cydarioId;
    }

    @Override
    public String getShowId() {
        return this.showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setLastConsumedDate(long lastConsumedDate) {
        this.lastConsumedDate = lastConsumedDate;
    }

    /**
     * Marks completion by setting percent to 100, resetting the resume position to 0 and stamping
     * the current time; nothing is saved here.
     */
    public void markAsPlayed() {
        this.progress = 0;
        this.progressInPercent = 100;
        this.lastConsumedDate = System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConsumableEpisode that = (ConsumableEpisode) o;
        return Objects.equals(cydarioId, that.cydarioId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cydarioId);
    }

    /**
     * repository must be a ConsumableEpisodeRepository or the cast throws. Resetting
     * lastUpdateProgress here makes the throttle in setProgress count from the position at this
     * event.
     */
    public void setPlayType(PlayType type, Trackable repository) {
        this.type = type;
        this.lastUpdateProgress = this.progress;
        if(type == PlayType.PLAY || type == PlayType.SEEK) {
            this.session = UUID.randomUUID().toString();
        }

        // Pause and stop are saved immediately, so the last position is stored even if no further
        // progress update arrives.
        if(this.type == PlayType.PAUSE || this.type == PlayType.STOP) {
            ((ConsumableEpisodeRepository)repository).saveProgress(this);
        }
    }

    public void setProgress(double progress, double progressInPercent, Trackable repository) {
        this.progress = progress;
        this.progressInPercent = progressInPercent;
        this.lastConsumedDate = System.currentTimeMillis();
        if(type == PlayType.PLAY || type == PlayType.SEEK) {
            // The player started at a new position, immediately save this a PING
            this.lastUpdateProgress = progress;
            ((ConsumableEpisodeRepository)repository).saveProgress(this);
            // The type becomes PING only after saveProgress is called, so that call sees the PLAY
            // or SEEK type, and later updates fall into the throttled branch.
            this.type = PlayType.PING;
        } else {
            // Save only once progress has moved at least UPDATE_THRESHOLD since the last save
            if(Math.abs(progress - lastUpdateProgress) >= UPDATE_THRESHOLD) {
                // Example: with lastUpdateProgress at 100, a progress of 650 differs by 550 and is
                // not saved, while 700 differs by 600 and is saved; the type also turns to PING,
                // ending a PAUSE or STOP state.
                this.lastUpdateProgress = progress;
                ((ConsumableEpisodeRepository) repository).saveProgress(this);
                this.type = PlayType.PING;
            }
        }
    }

    public Identifiers getIdentifier() {
        return identifier;
    }
}
