/*
 * Holds one episode's data, including identity, text, media links, timing, channel and display
 * flags, and carries it between Android components as a Parcelable. Constructors fill it from an
 * id, from other model objects or by copying another entity, and several of them build a
 * ChannelEntity alongside. Getters derive display values from stored ones: the description is
 * reformatted once, the subtitle falls back to the description or channel name and is stored back,
 * and the image falls back to the channel image. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, and some transient fields still travel through the
 * parcel.
 */
package com.cydario.data.database.entities;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cydario.data.database.entities.base.Entity;

import app.util.AppUtils;
import app.identifiers.Identifiers;
import app.model.Episode;
import app.common.text.util.StringFormatter;

public class CydarioEntity extends Entity implements Parcelable {

    /**
     * Code point appended to the display name of explicit episodes; since it lies above U+FFFF,
     * Character.toChars yields a surrogate pair of two chars.
     */
    private static final int EXPLICIT_UNICODE = 127348;
    /**
     * Matches an opening or closing img tag from '<' to the first '>', so both "<img src=x>" and
     * "</img>" are removed.
     */
    private static final String IMG_SRC_REG_EXP = "[<](/)?img[^>]*[>]";

    /**
     * Read only by getChannelId when channel is null; it is neither parceled nor copied by the
     * copy constructor.
     */
    private String channelId;

    public String description;
    public String image;
    private String publishingDate;
    public double duration;
    private String url;
    private String mediaUrl;
    private double contentLength;

    public ChannelEntity channel;
    public String subtitle;
    private String episodeType;
    private boolean explicit;
    private transient boolean deepLinkEntity;

    /**
     * These transient fields are skipped by Java serialization, yet downloadState, playMetadata,
     * seekTime and queueType are still written to the parcel; queueType stays -1 unless a queue
     * item or parcel supplies one.
     */
    private transient int downloadState = 0;
    private transient Bundle playMetadata = new Bundle();
    private transient boolean descriptionHasBeenFormatted = false;
    private transient int seekTime = 0;
    private transient int queueType = -1;

    /**
     * Built lazily by getIdentifiers and never parceled or copied, so a rebuilt entity recomputes
     * it.
     */
    transient private Identifiers identifiers;
    private String source;
    public Images images;
    private int season;
    private int episode;
    private String encodedContent;
    private String cleanTitle;

    public static final Creator<CydarioEntity> CREATOR = new Creator<CydarioEntity>() {
        @Override
        public CydarioEntity createFromParcel(Parcel in) {
            return new CydarioEntity(in);
        }

        @Override
        public CydarioEntity[] newArray(int size) {
            return new CydarioEntity[size];
        }
    };

    public CydarioEntity() {
    }

    /**
     * Delegates to the id-and-channel constructor, so the entity also gets a ChannelEntity built
     * from identifiers.channelId.
     */
    public CydarioEntity(Identifiers identifiers) {
        this(identifiers.id, identifiers.channelId);
    }

    public CydarioEntity(String id, String name, String image, String channelId, String channelName, String publishingDate) {
        this(id);
        this.name = name;
        this.image = image;
        this.publishingDate = publishingDate;
        this.channel = new ChannelEntity(channelId, channelName);
    }

    public CydarioEntity(String id) {
        this.id = id;
    }

    public CydarioEntity(String id, String channelId) {
        this(id);
        this.channelId = channelId;
        this.channel   = new ChannelEntity(channelId);
    }

    public CydarioEntity(String id, int seekTime) {
        this(id);
        this.seekTime = seekTime;
    }

    public CydarioEntity(String id, boolean deepLinkEntity) {
        this(id);
        this.deepLinkEntity = deepLinkEntity;
    }

    /**
     * The int cast drops the fraction of the duration, so 12.7 is stored as 12.0; the channel URL
     * is copied separately after the ChannelEntity is built.
     */
    public CydarioEntity(final Episode episodeItem) {
        this.id = episodeItem.getId();
        this.description = episodeItem.getDescription();
        this.name = episodeItem.getName();
        this.image = episodeItem.getImage();
        this.playMetadata = episodeItem.playMetadata();
        this.duration = ((int) episodeItem.getDuration());
        this.channel = new ChannelEntity(episodeItem.getChannel());
        this.channel.setUrl(episodeItem.getChannel().getUrl());
    }


    /**
     * Reads must follow writeToParcel's order exactly, since Parcel values are positional and one
     * mismatch shifts every later field; channelId, source and the formatted-description flag are
     * not restored.
     */
    private CydarioEntity(Parcel in) {
        this.id = in.readString();
        this.description = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.publishingDate = in.readString();
        this.duration = in.readDouble();
        this.seekTime = in.readInt();
        this.channel = in.readParcelable(ChannelEntity.class.getClassLoader());
        this.subtitle = in.readString();
        this.episodeType = in.readString();
        // Booleans travel as ints, 1 for true and 0 for false.
        this.explicit = in.readInt() == 1;
        this.deepLinkEntity = in.readInt() == 1;
        this.downloadState = in.readInt();
        this.playMetadata = in.readBundle();
        this.queueType = in.readInt();
        this.url = in.readString();
        this.mediaUrl = in.readString();
        this.contentLength = in.readDouble();
        this.images   = in.readParcelable(Images.class.getClassLoader());
        this.season = in.readInt();
        this.episode = in.readInt();
        this.encodedContent = in.readString();
        this.cleanTitle = in.readString();
    }

    /**
     * The channel gets a new ChannelEntity built from the source's channel, but playMetadata and
     * images are assigned by reference, so both entities share the same Bundle and Images objects.
     */
    public CydarioEntity(CydarioEntity mCydario) {
        this(mCydario.id);
        this.name = mCydario.name;
        this.description = mCydario.description;
        this.descriptionHasBeenFormatted = mCydario.descriptionHasBeenFormatted;
        this.image = mCydario.image;
        this.channel = new ChannelEntity(mCydario.channel);
        this.publishingDate = mCydario.publishingDate;
        this.duration = mCydario.duration;
        this.playMetadata = mCydario.playMetadata;
        this.seekTime = mCydario.seekTime;
        this.subtitle = mCydario.subtitle;
        this.episodeType = mCydario.episodeType;
        this.explicit = mCydario.explicit;
        this.deepLinkEntity = mCydario.deepLinkEntity;
        this.downloadState = mCydario.downloadState;
        this.contentLength = mCydario.contentLength;
        this.queueType = mCydario.queueType;
        this.mediaUrl = mCydario.mediaUrl;
        this.url = mCydario.url;
        this.images = mCydario.images;
        this.season = mCydario.season;
        this.episode = mCydario.episode;
        this.encodedContent = mCydario.encodedContent;
        this.cleanTitle = mCydario.cleanTitle;
    }

    /**
     * When the queue item has no image, the channel built from the same item supplies it.
     */
    public CydarioEntity(PlayQueueItem playQueueItem) {
        this();
        this.id = playQueueItem.getId();
        this.image = playQueueItem.getImage();
        this.name = playQueueItem.getName();
        this.publishingDate = playQueueItem.getPublishingDate();
        this.duration = playQueueItem.getDuration();
        this.queueType = playQueueItem.getType();

        this.channel = new ChannelEntity(playQueueItem);

        this.contentLength = playQueueItem.getContentLength();
        this.description = playQueueItem.getDescription();
        if (AppUtils.isNullOrEmpty(image)) {
            this.image = channel.getImage();
        }
    }

    public int getCydarioCount() {
        if (channel != null) {
            return channel.getAcastsCount();
        }
        return 0;
    }

    public ChannelEntity getChannel() {
        return this.channel;
    }

    /**
     * Prefers the channel's id over the channelId field and returns "" when neither is available,
     * so callers never get null from the fallback path.
     */
    public String getChannelId() {
        if (channel != null) {
            return channel.getId();
        }
        else if (!AppUtils.isNullOrEmpty(channelId)) {
            return channelId;
        }
        return "";
    }

    public String getChannelImage() {
        if (this.channel != null) {
            return this.channel.getImage();
        }
        return "";
    }

    public String getChannelName() {
        if (this.channel != null) {
            return this.channel.getName();
        }
        return "";
    }

    public String getCleanTitle() {
        return cleanTitle;
    }

    public double getContentLength() {
        return contentLength;
    }

    /**
     * On the first call this strips img tags and turns newlines into <br>, then stores the result
     * back into description. A later setDescription resets the flag, so a new value set through it
     * is formatted on the next call.
     */
    public String getDescription() {
        // A null description becomes "" without setting the flag, so the next call runs the
        // replacements on the empty string, which changes nothing.
        if (description == null) {
            description = "";
        }
        else if (!descriptionHasBeenFormatted) {
            // Tags are stripped before newlines are converted, so "a<img x>\nb" becomes "a<br>b".
            description = description.replaceAll(CydarioEntity.IMG_SRC_REG_EXP, "");
            description = description.replaceAll("\n", "<br>");
            descriptionHasBeenFormatted = true;
        }

        return description;
    }

    /**
     * Falls back from cleanTitle to name when cleanTitle is empty; for an explicit episode with a
     * non-empty name, the EXPLICIT_UNICODE character is appended through StringFormatter with a
     * space.
     */
    public String getDisplayName() {
        String displayName = getCleanTitle();
        if(TextUtils.isEmpty(displayName)) {
            displayName = getName();
        }
        if ((explicit) && (!displayName.isEmpty())) {
            displayName = StringFormatter.startBuilder(displayName, " ")
                            .append(new String(Character.toChars(EXPLICIT_UNICODE)))
                            .toString();
        }
        return displayName;
    }

    /**
     * Get the download state for this entity. The field is transient.
     * @return the current download state.
     */
    @Deprecated
    public int getDownloadState() {
        return downloadState;
    }

    public double getDuration() {
        return duration;
    }

    public String getEncodedContent() {
        return encodedContent;
    }

    public int getEpisode() {
        return episode;
    }

    public String getEpisodeType() {
        return episodeType;
    }

    /**
     * The cached value keeps the id and channel id from the first call, so later changes to id or
     * channel do not show up in it.
     */
    public Identifiers getIdentifiers() {
        if (identifiers == null) {
            identifiers = new Identifiers(id, getChannelId());
        }
        return identifiers;
    }

    public String getImage() {
        // An empty or null own image makes this return the channel image, or "" when there is no
        // channel.
        return AppUtils.isNullOrEmpty(image) ? getChannelImage() : image;
    }

    public Images getImages() {
        return images;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public Bundle getPlayMetadata() {
        return playMetadata;
    }

    public String getPublishingDate() {
        return publishingDate;
    }

    public int getQueueType() {
        return queueType;
    }

    public int getSeason() {
        return season;
    }

    public int getSeekTime() {
        return seekTime;
    }

    public String getSource() {
        return this.source;
    }

    /**
     * When subtitle is empty or equals the channel name, it is replaced by up to the first 100
     * chars of the description field as it currently stands (formatted or not); a 250-char
     * description gives its first 100 chars, while a null or empty one gives the channel name. The
     * result is stored, and a stored channel name is rechecked on every call.
     */
    public String getSubtitle() {
        if (TextUtils.isEmpty(subtitle) || subtitle.equals(getChannelName())) {
            String str = "";
            if (description != null) {
                str = description.substring(0, Math.min(description.length(), 100));
            }
            if (TextUtils.isEmpty(str)) {
                subtitle = getChannelName();
            }
            else {
                subtitle = str;
            }
        }
        return subtitle;
    }

    @Override
    public Type getType() {
        return Type.Episode;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isDeepLinkEntity() {
        return this.deepLinkEntity;
    }

    public boolean isExplicit() {
        return explicit;
    }

    /**
     * A missing channel makes this and isPrivateFeed return false.
     */
    public boolean isHosted() {
        return channel != null && channel.isHosted();
    }

    public boolean isPrivateFeed() {
        return channel != null && channel.isPrivateFeed();
    }

    /**
     * Only the id decides validity; an entity with an id and no other data still passes.
     */
    public boolean isValid() {
        return !AppUtils.isNullOrEmpty(this.id);
    }


    public void setChannel(ChannelEntity channel) {
        this.channel = channel;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCleanTitle(String title) {
        this.cleanTitle = title;
    }

    public void setContentLength(double contentLength) {
        this.contentLength = contentLength;
    }

    public void setDeepLinkEntity(boolean deepLinkEntity) {
        this.deepLinkEntity = deepLinkEntity;
    }

    /**
     * Clearing the flag makes the next getDescription strip tags and convert newlines in the new
     * value.
     */
    public void setDescription(String description) {
        this.description = description;
        this.descriptionHasBeenFormatted = false;
    }

    /**
     * Sets the download state for this entity. The field is transient.
     * @param downloadState current state of the download.
     */
    @Deprecated
    public void setDownloadState(final int downloadState) {
        this.downloadState = downloadState;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setEncodedContent(String encodedContent) {
        this.encodedContent = encodedContent;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setEpisodeType(String episodeType) {
        this.episodeType = episodeType;
    }

    public void setExplicit(boolean explicit) {
        this.explicit = explicit;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setPlayMetadata(Bundle playMetadata) {
        this.playMetadata = playMetadata;
    }

    public void setPublishingDate(String publishingDate) {
        this.publishingDate = publishingDate;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public void setSeekTime(int seekTime) {
        this.seekTime = seekTime;
    }

    public void setSource(final String source) {
        this.source = source;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Produces a newline, the name, " (", and then the id followed by ")" through StringFormatter.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('\n');
        sb.append(name);
        sb.append(" (");
        return StringFormatter.appendWithSuffix(sb, id, ")");
    }

    @Override
    public boolean validate() {
        return isValid();
    }

    /**
     * Field order here defines the parcel layout that the private Parcel constructor reads back,
     * so any field added or moved must change both methods in the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.description);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.publishingDate);
        dest.writeDouble(this.duration);
        dest.writeInt(seekTime);
        dest.writeParcelable(this.channel, flags);
        dest.writeString(this.subtitle);
        dest.writeString(this.episodeType);
        dest.writeInt(explicit ? 1 : 0);
        dest.writeInt(deepLinkEntity ? 1 : 0);
        dest.writeInt(downloadState);
        dest.writeBundle(playMetadata);
        dest.writeInt(this.queueType);
        dest.writeString(this.url);
        dest.writeString(this.mediaUrl);
        dest.writeDouble(this.contentLength);
        dest.writeParcelable(this.images, flags);
        dest.writeInt(season);
        dest.writeInt(episode);
        dest.writeString(encodedContent);
        dest.writeString(cleanTitle);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
