/*
 * Records a subscription to one channel: the channel id, whether new-episode notifications are on,
 * a deleted flag and a last-modified time in milliseconds. Equality and hashing use the channel id
 * alone, and the setters leave lastModified unchanged.
 */
package com.cydario.data.database.entities;

import com.cydario.base.interfaces.user.ISubscribedChannel;

import java.util.Objects;

public class SubscribedChannel implements ISubscribedChannel {

    private String channelId = "";
    private boolean newEpisodeNotificationEnabled;
    private boolean deleted;
    private long lastModified;

    /**
     * Leaves channelId empty, both flags false and lastModified at 0, for callers that fill the
     * fields through setters.
     */
    public SubscribedChannel(){}

    /**
     * Starts a live subscription: notifications on, not deleted, and lastModified stamped with the
     * current time.
     */
    public SubscribedChannel(String channelId) {
        this.channelId = channelId;
        this.newEpisodeNotificationEnabled = true;
        this.deleted = false;
        this.lastModified = System.currentTimeMillis();
    }

    /**
     * Restores a stored subscription with all four values as given, without reading the clock.
     */
    public SubscribedChannel(String channelId, boolean deleted, boolean newEpisodeNotificationEnabled, long lastModified) {
        this.channelId = channelId;
        this.deleted = deleted;
        this.newEpisodeNotificationEnabled = newEpisodeNotificationEnabled;
        this.lastModified = lastModified;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public boolean isNewEpisodeNotificationEnabled() {
        return newEpisodeNotificationEnabled;
    }

    @Override
    public void setNewEpisodeNotificationEnabled(boolean newEpisodeNotificationEnabled) {
        this.newEpisodeNotificationEnabled = newEpisodeNotificationEnabled;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public String toString() {
        // Returns the bare channel id, so the string form of a collection of subscriptions shows
        // only ids.
        return channelId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, and only channelId is compared: a deleted entry and a
        // live entry for the same channel are equal, so a set or map holds just one of them.
        if (o == null || getClass() != o.getClass()) return false;
        SubscribedChannel channel = (SubscribedChannel) o;
        return Objects.equals(channelId, channel.channelId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelId);
    }
}
