/*
 * Holds one channel's metadata as an Entity whose type is Channel, built from a copy, a Channel, a
 * ChannelRecord, explicit values or a Parcel. Several display values are derived on first request
 * and cached in fields: the short description, the subtitle, the joined categories and the parsed
 * publish date. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order. The cached derived values are not written, so a receiving side rebuilds them on demand.
 * Equality and hashing rest on id alone.
 */
package com.cydario.playerapi.model.entities;

import com.cydario.data.database.entities.base.Entity;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cydario.player.misc.Channel;
import com.cydario.base.e.StringUtils;
import com.cydario.playerapi.database.ChannelRecord;
import com.cydario.playerapi.utils.DateParser;
import com.cydario.playerapi.model.token.ChannelProduct;

import java.util.ArrayList;
import java.util.Date;

public class ChannelEntity extends Entity implements Parcelable {

    // region Members

    public static final Creator<ChannelEntity> CREATOR = new Creator<ChannelEntity>() {
        @Override
        public ChannelEntity createFromParcel(Parcel in) {
            return new ChannelEntity(in);
        }

        @Override
        public ChannelEntity[] newArray(int size) {
            return new ChannelEntity[size];
        }
    };

    /**
     * Upper bound, in characters, on how much of description getShortDescription keeps.
     */
    private static final int SHORT_DESCRIPTION_MAX_LENGTH = 250;
    private String description;
    private int position;
    private int cydarioCount;
    private boolean deepLinkEntity;
    private String image;
    private ArrayList<String> categories;
    private String subtitle;
    private ArrayList<String> rssUrls;
    private String ownerName;
    /**
     * Cache filled by getShortDescription; it stays null until that call, or for as long as
     * description is null.
     */
    private String shortDesc;
    private int channelProductCount;
    private ArrayList<ChannelProduct> channelProducts;
    private boolean hidden;
    private ArrayList<String> aggregate;
    private String url;
    private boolean recommendedChannel;
    private boolean nearbyChannel;
    private String latestEpisodePublishDate;
    /**
     * Cache of latestEpisodePublishDate as parsed by getLatestEpisodePublishDate; it is not
     * parcelled.
     */
    private Date latestEpisodePublishDateAsDate;
    private String latestEpisodeId;
    private boolean hosted;
    private boolean newEpisodeNotificationEnabled;
    private boolean isForPinnedShortcut;
    /**
     * Either preset by the twelve-argument constructor or built once from categories by
     * getCategoriesAsString. Once it is set, later changes to categories are not reflected here.
     */
    private String categoriesAsString;

    // endregion

    // region Constructors

    public ChannelEntity() {
        this.deepLinkEntity = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field must change both sides, or every later value is read from the wrong position. id and
     * name are the fields inherited from Entity.
     */
    private ChannelEntity(Parcel parcel) {
        this.image = parcel.readString();
        this.description = parcel.readString();
        this.position = parcel.readInt();
        this.cydarioCount = parcel.readInt();
        this.id = parcel.readString();
        this.name = parcel.readString();
        // deepLinkEntity travels as an int, 1 for true, while the later booleans travel as single
        // bytes. Each must be read with the same width it was written with.
        this.deepLinkEntity = parcel.readInt() == 1;
        this.categories = parcel.readArrayList(String.class.getClassLoader());
        this.subtitle = parcel.readString();
        this.rssUrls = parcel.readArrayList(String.class.getClassLoader());
        this.ownerName = parcel.readString();
        this.channelProductCount = parcel.readInt();
        this.channelProducts = parcel.readArrayList(ChannelProduct.class.getClassLoader());
        this.aggregate = parcel.readArrayList(String.class.getClassLoader());
        this.url = parcel.readString();
        this.hidden = parcel.readByte() != 0;
        this.recommendedChannel = parcel.readByte() != 0;
        this.nearbyChannel = parcel.readByte() != 0;
        this.latestEpisodePublishDate = parcel.readString();
        this.latestEpisodeId = parcel.readString();
        this.hosted = parcel.readByte() != 0;
    }

    public ChannelEntity(String id, boolean deepLinkEntity) {
        this();
        this.id = id;
        this.deepLinkEntity = deepLinkEntity;
    }

    public ChannelEntity(String id, String name) {
        this();
        this.id = id;
        this.name = name;
    }

    /**
     * Copies only the identity, description, image, url, flag and latest-episode fields; lists,
     * counts and cached values keep their defaults. A null argument yields an entity with every
     * field at its default.
     */
    public ChannelEntity(ChannelEntity channel) {
        if (channel != null) {
            id = channel.id;
            description = channel.description;
            image = channel.image;
            name = channel.name;
            url = channel.url;
            recommendedChannel = channel.recommendedChannel;
            nearbyChannel = channel.nearbyChannel;
            latestEpisodePublishDate = channel.latestEpisodePublishDate;
            latestEpisodeId = channel.latestEpisodeId;
            hosted = channel.hosted;
        }
    }

    public ChannelEntity(Channel channel) {
        // channel must not be null, since it is dereferenced at once. Only id, description, name
        // and image are taken from it.
        id = channel.getId();
        description = channel.getDescription();
        name = channel.getName();
        image = channel.getImage();
    }

    public ChannelEntity(ChannelRecord record) {
        id = record.id;
        name = record.name;
        image = record.image;
    }

    public ChannelEntity(String id, String name, String image, String url, boolean recommended, boolean nearby, String ownerName, String categories, String description, int cydarioCount, boolean deepLinkEntity, boolean isForPinnedShortcut) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.url = url;

        this.recommendedChannel = recommended;
        this.nearbyChannel = nearby;
        this.ownerName = ownerName;
        this.categoriesAsString = categories;
        this.description = description;
        this.cydarioCount = cydarioCount;
        this.deepLinkEntity = deepLinkEntity;
        this.isForPinnedShortcut = isForPinnedShortcut;
    }

    // endregion

    // region Public Getters

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        // Null and empty images both come back as "", so callers always get a non-null string.
        if (!StringUtils.isEmpty(image)) {
            return image;
        }
        return "";
    }

    public String getRssUrl() {
        // Only the first RSS URL is exposed; a null or empty list gives "".
        if (rssUrls != null && rssUrls.size() > 0) {
            return rssUrls.get(0);
        }
        return "";
    }

    public String getDescription() {
        // Replaces a null description with "" in the field itself. After this, getShortDescription
        // sees "" rather than null and caches "".
        if (description == null) {
            description = "";
        }
        return description;
    }

    public int getPosition() {
        return position;
    }

    public int getAcastsCount() {
        return cydarioCount;
    }

    public boolean isDeepLinkEntity() {
        return deepLinkEntity;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public boolean isHosted() {
        return hosted;
    }

    public String getSubtitle() {
        // When subtitle is null or empty, it falls back to the short description and stores it, so
        // the fallback is computed once. The result is still null if description is null at that
        // point.
        if (TextUtils.isEmpty(subtitle)) {
            subtitle = getShortDescription();
        }
        return subtitle;
    }

    public String getShortDescription() {
        // Keeps the first 250 characters: a 400-character description yields its first 250, and a
        // 90-character one is kept whole. The cut is made once, so later changes to description do
        // not refresh shortDesc.
        if (shortDesc == null && description != null) {
            shortDesc = description.substring(0, Math.min(description.length(), SHORT_DESCRIPTION_MAX_LENGTH));
        }

        return shortDesc;
    }

    public String getCategoriesAsString() {

        // Joins categories with ", ", so ["News", "Comedy"] gives "News, Comedy". A null or empty
        // list gives "", which is cached like any other result.
        if (categoriesAsString == null) {
            ArrayList<String> categories = this.categories;
            StringBuilder builder = new StringBuilder();

            if (categories != null) {
                int size = categories.size();

                for (int index = 0; index < size; index++) {
                    builder.append(categories.get(index));
                    // No separator follows the last item, so a single category comes back
                    // unchanged.
                    if (index < size - 1) {
                        builder.append(", ");
                    }
                }
            }
            categoriesAsString = builder.toString();
        }
        return categoriesAsString;
    }

    public boolean isHidden() {
        return hidden;
    }

    public int getChannelProductCount() {
        return channelProductCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean hasChannelProducts() {
        return channelProducts != null && channelProducts.size() > 0;
    }

    public ArrayList<ChannelProduct> getChannelProducts() {
        return channelProducts;
    }

    public Date getLatestEpisodePublishDate() {
        // Parses the stored string once and reuses the Date. If parsing yields null, the parse is
        // tried again on the next call.
        if (latestEpisodePublishDateAsDate == null) {
            latestEpisodePublishDateAsDate = DateParser.parse(latestEpisodePublishDate);
        }
        return latestEpisodePublishDateAsDate;
    }

    public boolean isRecommendedChannel() {
        return recommendedChannel;
    }

    public void setRecommendedChannel(boolean recommendedChannel) {
        this.recommendedChannel = recommendedChannel;
    }

    public boolean isNearbyChannel() {
        return nearbyChannel;
    }

    public void setNearbyChannel(boolean nearbyChannel) {
        this.nearbyChannel = nearbyChannel;
    }

    public String getShareUrl() {
        // url is used as the path after the fixed share address. A null or empty url gives ""
        // instead of the bare base address.
        return TextUtils.isEmpty(url) ? "" : String.format("https://www.podcast-player.example/%s", url);
    }

    // endregion

    // region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.description);
        dest.writeInt(this.position);
        dest.writeInt(this.cydarioCount);
        dest.writeString(this.id);
        dest.writeString(this.name);
        // This write order is the contract for the Parcel constructor; change both sides together.
        dest.writeInt(deepLinkEntity ? 1 : 0);
        dest.writeList(this.categories);
        dest.writeString(this.subtitle);
        dest.writeList(this.rssUrls);
        dest.writeString(this.ownerName);
        dest.writeInt(channelProductCount);
        dest.writeList(channelProducts);
        dest.writeList(aggregate);
        dest.writeString(url);
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeByte((byte) (recommendedChannel ? 1 : 0));
        dest.writeByte((byte) (nearbyChannel ? 1 : 0));
        dest.writeString(latestEpisodePublishDate);
        dest.writeString(latestEpisodeId);
        dest.writeByte((byte) (hosted ? 1 : 0));
    }

    // endregion

    // region Overridden object methods

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // isAssignableFrom also accepts instances of ChannelEntity subclasses.
        if (!(ChannelEntity.class.isAssignableFrom(obj.getClass()))) {
            return false;
        }

        final ChannelEntity other = (ChannelEntity) obj;

        // Two entities are equal only when both ids are non-null and equal; every other field is
        // ignored.
        return (this.id != null && other.id != null && this.id.equals(other.id));
    }

    @Override
    public int hashCode() {
        // Uses only id, which keeps it consistent with equals. A null id hashes to 159, and any
        // other id's hash is offset by 159.
        int result = id != null ? id.hashCode() : 0;
        result += 159;
        return result;
    }
    // endregion

    // region Fulfill methods of implemented class

    @Override
    public Type getType() {
        return Type.Channel;
    }
    // endregion

    // region Other accessors
    public boolean isNewEpisodeNotificationEnabled() {
        return newEpisodeNotificationEnabled;
    }

    public void setNewEpisodeNotificationEnabled(boolean newEpisodeNotificationEnabled) {
        this.newEpisodeNotificationEnabled = newEpisodeNotificationEnabled;
    }

    public boolean isForPinnedShortcut() {
        return isForPinnedShortcut;
    }

    public void setForPinnedShortcut(boolean forPinnedShortcut) {
        isForPinnedShortcut = forPinnedShortcut;
    }
    // endregion

}
