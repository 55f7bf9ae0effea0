/*
 * Holds one episode's data for the player layer and passes it between components as a Parcelable.
 * Constructors build it from an id, a player episode, a stored channel record, loose fields, or a
 * copy of another instance. The no-argument constructor sets queueType to -1, and every other
 * constructor except the parcel one chains to it. Several getters derive values when read: the
 * description is formatted once and cached, image and channel id fall back to the channel, the
 * subtitle is filled from the description, and isLocked checks the date window of a purchase
 * permission.
 */
package com.cydario.playerapi.model.entities;

import com.cydario.data.database.entities.base.Entity;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cydario.player.models.PlayerEpisode;
import com.cydario.base.e.StringUtils;
import com.cydario.playerapi.database.ChannelRecord;
import com.cydario.playerapi.utils.DateParser;
import com.cydario.playerapi.model.token.Permission;

import java.util.ArrayList;
import java.util.Date;

public class CydarioEntity extends Entity implements Parcelable {

	/**
	 * Matches an opening or closing img tag, such as <img src=x> or </img>, up to the first ">".
	 */
	private static final String IMG_SRC_REG_EXP = "[<](/)?img[^>]*[>]";
	protected String description;
	protected String image;
	protected ChannelEntity channel;
	protected String channelId;
	private String publishingDate;
	protected double duration;
	private double contentLength;
	private int seekTime;
	protected boolean isPlaying;
	protected int position;
	protected String subtitle;
	private String episodeType;
	private boolean deepLinkEntity;
	private String audioUrl;
	private String mediaUrl;
	private String url;
	private ArrayList<Permission> permissions;
	private int downloadState;
	private String source;
	/**
	 * getDescription sets this after formatting, so its replaceAll calls run once per stored
	 * description. The flag is neither parcelled nor copied, so every new instance formats again.
	 */
	private boolean descriptionHasBeenFormatted = false;
	private boolean fromPlayQueue;
	private int queueType;
	/**
	 * Reads fields in exactly the order writeToParcel writes them. A field added to one method
	 * must be added at the same position in the other. source is not parcelled. queueType comes
	 * from the parcel rather than the -1 default.
	 */
	private CydarioEntity(Parcel in) {
		downloadState = 0;
		id = in.readString();
		description = in.readString();
		name = in.readString();
		image = in.readString();
		publishingDate = in.readString();
		duration = in.readDouble();
		contentLength = in.readDouble();
		isPlaying = in.readInt() == 1;
		seekTime = in.readInt();
		// readParcelable needs ChannelEntity's class loader to rebuild the nested channel.
		channel = in.readParcelable(ChannelEntity.class.getClassLoader());
		position = in.readInt();
		subtitle = in.readString();
		episodeType = in.readString();
		channelId = in.readString();
		deepLinkEntity = in.readInt() == 1;
		// Rebuilds the list through Permission.CREATOR, matching writeTypedList in writeToParcel.
		permissions = in.createTypedArrayList(Permission.CREATOR);
		downloadState = in.readInt();
		fromPlayQueue = in.readInt() == 1;
		queueType = in.readInt();
		audioUrl = in.readString();
		url = in.readString();
		mediaUrl = in.readString();
	}

	/**
	 * An entity counts as valid only when its id is non-empty.
	 */
	public boolean isValid() {
		return !StringUtils.isEmpty(id);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(description);
		dest.writeString(name);
		dest.writeString(image);
		dest.writeString(publishingDate);
		dest.writeDouble(duration);
		dest.writeDouble(contentLength);
		dest.writeInt(isPlaying ? 1 : 0);
		dest.writeInt(seekTime);
		dest.writeParcelable(channel, flags);
		dest.writeInt(position);
		dest.writeString(subtitle);
		dest.writeString(episodeType);
		dest.writeString(channelId);
		dest.writeInt(deepLinkEntity ? 1 : 0);
		dest.writeTypedList(permissions);
		dest.writeInt(downloadState);
		dest.writeInt(fromPlayQueue ? 1 : 0);
		dest.writeInt(queueType);
		dest.writeString(audioUrl);
		dest.writeString(url);
		dest.writeString(mediaUrl);
	}
	@Override
	public Type getType() {
		return Type.Episode;
	}

	/**
	 * Parcelable readers use this to rebuild entities. createFromParcel delegates to the private
	 * parcel constructor.
	 */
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
	/**
	 * -1 is the queueType of entities not built from a parcel, a copy or a channel record.
	 */
	public CydarioEntity() {
		queueType = -1;
	}
	public CydarioEntity(String id) {
		this();
		this.id = id;
	}
	public CydarioEntity(String id, String channelId) {
		this();
		this.id = id;
		this.channelId = channelId;
	}

	public CydarioEntity(String id, int seekTime) {
		this(id);
		this.seekTime = seekTime;
	}

	public CydarioEntity(String id, boolean deepLinkEntity) {
		this(id);
		this.deepLinkEntity = deepLinkEntity;
	}

	public CydarioEntity(PlayerEpisode episode) {
		this();
		this.id = episode.getId();
		this.description = episode.getDescription();
		this.name = episode.getName();
		this.image = episode.getImage();
		this.fromPlayQueue = episode.fromPlayQueue();
		// The int cast drops any fractional part before the value is stored as a double.
		this.duration = (int) episode.getDuration();
		// The episode must have a channel, because its getChannel result is dereferenced again for
		// the url.
		this.channel = new ChannelEntity(episode.getChannel());
		channel.setUrl(episode.getChannel().getUrl());
		channelId = episode.getChannelId();
	}

	/**
	 * Copies every field except source. The permissions list is copied into a new list when
	 * present, but the Permission objects in it are shared. The description flag starts false, so
	 * the copied description is formatted again on first read.
	 */
	public CydarioEntity(CydarioEntity episode) {
		this();
		this.id = episode.id;
		this.name = episode.name;
		this.description = episode.description;
		this.image = episode.image;
		this.channel = new ChannelEntity(episode.channel);
		this.channelId = episode.channelId;
		this.publishingDate = episode.publishingDate;
		this.duration = episode.duration;
		this.contentLength = episode.contentLength;
		this.isPlaying = episode.isPlaying;
		this.fromPlayQueue = episode.fromPlayQueue;
		this.position = episode.position;
		this.seekTime = episode.seekTime;
		this.subtitle = episode.subtitle;
		this.episodeType = episode.episodeType;
		this.deepLinkEntity = episode.deepLinkEntity;
		this.downloadState = episode.downloadState;
		if (episode.permissions != null) {
			this.permissions = new ArrayList<>(episode.permissions);
		}
		this.queueType = episode.queueType;
		this.audioUrl = episode.audioUrl;
		this.mediaUrl = episode.mediaUrl;
		this.url = episode.url;
	}

	public CydarioEntity(ChannelRecord channelRecord) {
		this();
		this.id = channelRecord.id;
		this.image = channelRecord.image;
		this.name = channelRecord.name;
		this.publishingDate = channelRecord.publishingDate;
		this.duration = channelRecord.duration;
		this.queueType = channelRecord.queueType;
		channel = new ChannelEntity(channelRecord);
		// Falls back to the channel's image when the record has none. This fills the stored field
		// itself, not only what getImage returns.
		if (StringUtils.isEmpty(image)) {
			image = channel.getImage();
		}
	}

	public CydarioEntity(String id, String name, String image, String channelId, String channelName, String
			publishingDate) {
		this(id);
		this.name = name;
		this.image = image;
		this.publishingDate = publishingDate;
		// channelId goes only into the channel, and the channelId field stays null. getChannelId
		// therefore reads it back from the channel.
		channel = new ChannelEntity(channelId, channelName);
	}

	public String getEpisodeType() {
		return episodeType;
	}

	public boolean isFromPlayQueue() {
		return fromPlayQueue;
	}

	public void setFromPlayQueue(boolean fromPlayQueue) {
		this.fromPlayQueue = fromPlayQueue;
	}

	public int getQueueType() {
		return queueType;
	}

	/**
	 * Null is stored as "". Otherwise the stored text is rewritten in place once: img tags are
	 * removed and newlines become "<br>", so "a\n<img src=x>b" becomes "a<br>b". setDescription
	 * clears the flag.
	 */
	public String getDescription() {
		if (description == null) {
			description = "";
		} else if (descriptionHasBeenFormatted == false) // we do calculations if description not checked
		{
			description = description.replaceAll(IMG_SRC_REG_EXP, "");
			description = description.replaceAll("\n", "<br>");
			descriptionHasBeenFormatted = true; // remember that we already calculated everything
		}

		return description;
	}

	public void setDescription(String description) {
		this.description = description;
		this.descriptionHasBeenFormatted = false;
	}

	public String getImage() {
		// An empty or null image falls back to the channel image, or to "" when there is no
		// channel.
		return !StringUtils.isEmpty(image) ? image : getChannelImage();
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public int getSeekTime() {
		return seekTime;
	}

	public void setSeekTime(int seekTime) {
		this.seekTime = seekTime;
	}

	public String getPublishingDate() {
		return publishingDate;
	}

	public void setPublishingDate(String publishingDate) {
		this.publishingDate = publishingDate;
	}

	public double getDuration() {
		return duration;
	}

	public void setDuration(double duration) {
		this.duration = duration;
	}

	public double getContentLength() {
		return contentLength;
	}

	public void setContentLength(double contentLength) {
		this.contentLength = contentLength;
	}

	public int getPosition() {
		return position;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public void setPlaying(boolean playing) {
		isPlaying = playing;
	}

	public ChannelEntity getChannel() {
		return channel;
	}

	public void setChannel(ChannelEntity channel) {
		this.channel = channel;
	}

	public boolean isDeepLinkEntity() {
		return deepLinkEntity;
	}

	public void setDeepLinkEntity(boolean deepLinkEntity) {
		this.deepLinkEntity = deepLinkEntity;
	}

	/**
	 * Only the first permission whose type is "purchase", matched ignoring case, counts. It locks
	 * when its start date is missing or unparseable, when accessDate is not after the start, or
	 * when accessDate is after the start but not after a parseable end. It returns false with no
	 * permissions, with no purchase permission, or once accessDate is past the end. With start day
	 * 1 and end day 31, access on day 15 is locked and access on day 40 is not.
	 */
	public boolean isLocked(Date accessDate) {
		if (permissions != null && permissions.size() > 0) {
			Permission purchasePermission = null;
			for (Permission permission : permissions) {
				if ("purchase".equalsIgnoreCase(permission.getType())) {
					purchasePermission = permission;
					break;
				}
			}

			if (purchasePermission != null) {
				Date startDate = DateParser.parse(purchasePermission.getStartDate());
				if (startDate != null) {
					if (accessDate.after(startDate)) {
						Date endDate = DateParser.parse(purchasePermission.getEndDate());
						if (endDate != null && accessDate.after(endDate)) {
							return false;
						} else {
							return true;
						}
					} else {
						return true;
					}
				} else {
					return true;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public String getChannelName() {
		// Returns "" without a channel. getSubtitle relies on this as its last fallback.
		return channel != null ? channel.getName() : "";
	}

	public boolean isHosted() {
		return channel != null && channel.isHosted();
	}

	public String getChannelId() {
		// A non-empty channelId field wins. Otherwise the channel's id is used, or "" when there
		// is no channel.
		if (!TextUtils.isEmpty(channelId)) {
			return channelId;
		}
		return channel != null ? channel.getId() : "";
	}

	public String getChannelImage() {
		return channel != null ? channel.getImage() : "";
	}

	public int getCydarioCount() {
		return channel != null ? channel.getAcastsCount() : 0;
	}

	public String getSubtitle() {
		// Recomputed whenever the stored subtitle is empty or equals the channel name, and the
		// result is written back to the field. It takes the first 100 characters of the raw
		// description field, which is formatted only if getDescription ran earlier, so a
		// 250-character description gives its first 100. An empty or null description falls back
		// to the channel name.
		if (TextUtils.isEmpty(subtitle) || subtitle.equals(getChannelName())) {
			subtitle = "";
			if (description != null) {
				int length = Math.min(description.length(), 100);
				subtitle = description.substring(0, length);
			}
			if (TextUtils.isEmpty(subtitle)) {
				subtitle = getChannelName();
			}
		}
		return subtitle;
	}

	public String toString() {
		// The leading newline puts each entity on its own line when a list of them is printed.
		return "\n" + name + " (" + id + ")";
	}

	/**
	 * Only the parcel and copy constructors set this; every other constructor leaves it 0.
	 */
	@Deprecated
	public int getDownloadState() {
		return downloadState;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getUrl() {
		return url;
	}
}
