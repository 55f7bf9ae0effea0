/*
 * Mutable row of a play queue. The constructor copies an episode's fields and takes its queue type
 * as the item's type. Setters cover every column. position and nowPlaying are left at 0 and false
 * until set. Equality uses only id, type and channelId.
 */
package com.cydario.data.database.entities;

import java.util.Objects;

/**
 * One episode in a play queue, as stored in the PlayQueueItem table. type is the queue it is in,
 * nowPlaying marks the row of the episode being played, position its place in its queue. Two
 * items are equal when their key (id, type, channelId) is.
 */
public class PlayQueueItem {

    private String id;
    private int type;
    private boolean nowPlaying;
    private String name;
    private String image;
    private String publishingDate;
    private int position;
    private double duration;
    private String description;
    private String channelName;
    private String channelId;
    private String channelImage;
    private double contentLength;

    public PlayQueueItem() {
    }

    /**
     * The episode's queue type becomes the item's type.
     */
    public PlayQueueItem(CydarioEntity entity) {
        // position and nowPlaying are not copied here; callers that place the item in a queue or
        // mark it playing must set them.
        this.id = entity.getId();
        this.type = entity.getQueueType();
        this.name = entity.getName();
        // Reads the image field directly, while the other values come through getters.
        this.image = entity.image;
        this.publishingDate = entity.getPublishingDate();
        this.duration = entity.getDuration();
        this.description = entity.getDescription();
        this.channelName = entity.getChannelName();
        this.channelId = entity.getChannelId();
        this.channelImage = entity.getChannelImage();
        this.contentLength = entity.getContentLength();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNowPlaying() {
        return nowPlaying;
    }

    public void setNowPlaying(boolean nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPublishingDate() {
        return publishingDate;
    }

    public void setPublishingDate(String publishingDate) {
        this.publishingDate = publishingDate;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public void setChannelImage(String channelImage) {
        this.channelImage = channelImage;
    }

    public double getContentLength() {
        return contentLength;
    }

    public void setContentLength(double contentLength) {
        this.contentLength = contentLength;
    }

    /**
     * nowPlaying, position and the display fields are left out, so moving or marking an item does
     * not change which item it matches in a list or set. The same episode in two queue types gives
     * two unequal items.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PlayQueueItem)) {
            return false;
        }
        PlayQueueItem other = (PlayQueueItem) obj;
        // Objects.equals lets a null id or channelId match another null.
        return type == other.type && Objects.equals(id, other.id) && Objects.equals(channelId, other.channelId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so items equal by key land in the
        // same bucket.
        return Objects.hash(id, type, channelId);
    }
}
