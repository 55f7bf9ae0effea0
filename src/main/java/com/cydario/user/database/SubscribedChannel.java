/*
 * Room entity for one channel subscription, keyed by channel id, with a new-episode notification
 * flag and a last-modified time in milliseconds. Room keeps the deleted flag out of the table
 * because of @Ignore, so it lives only in memory. Equality and hashing use the id alone, matching
 * the primary key, so sets and maps treat two instances with different flags as the same channel.
 */
package com.cydario.user.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.cydario.base.interfaces.user.ISubscribedChannel;

import java.util.Objects;

@Entity
public class SubscribedChannel implements ISubscribedChannel {

    @PrimaryKey
    @NonNull
    private String channelId = "";
    @Ignore
    private boolean deleted;
    private boolean newEpisodeNotificationEnabled;
    private long lastModified;

    public SubscribedChannel() {
    }

    @Ignore
    public SubscribedChannel(@NonNull String channelId) {
        this.channelId = channelId;
        this.newEpisodeNotificationEnabled = true;
        this.deleted = false;
        this.lastModified = System.currentTimeMillis();
    }

    /**
     * Takes every value as given, including lastModified, and does not read the clock.
     */
    public SubscribedChannel(@NonNull String channelId, boolean deleted, boolean newEpisodeNotificationEnabled, long lastModified) {
        this.channelId = channelId;
        this.deleted = deleted;
        this.newEpisodeNotificationEnabled = newEpisodeNotificationEnabled;
        this.lastModified = lastModified;
    }

    @NonNull
    @Override
    public String getChannelId() {
        return this.channelId;
    }

    public void setChannelId(@NonNull String channelId) {
        this.channelId = channelId;
    }

    @Override
    public boolean isNewEpisodeNotificationEnabled() {
        return this.newEpisodeNotificationEnabled;
    }

    @Override
    public void setNewEpisodeNotificationEnabled(boolean newEpisodeNotificationEnabled) {
        this.newEpisodeNotificationEnabled = newEpisodeNotificationEnabled;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getLastModified() {
        return this.lastModified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SubscribedChannel that = (SubscribedChannel) o;
        return Objects.equals(channelId, that.channelId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelId);
    }

    @NonNull
    @Override
    public String toString() {
        return this.channelId;
    }
}
