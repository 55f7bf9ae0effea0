/*
 * Models a channel record that can be built from a JSON wrapper, a play-queue item, explicit field
 * values, another instance or an Android Parcel, and written back out through writeToParcel.
 * Several getters compute a derived value on first call and cache it: the comma-joined category
 * string, the truncated short description, the subtitle and the parsed latest-episode date. Each
 * cache reflects the fields as they were at that first read. The Parcel constructor and
 * writeToParcel must keep the same field order and encodings, because a Parcel carries no field
 * names. Identity rests on the inherited id, which is all that equals, hashCode and validate look
 * at.
 */
package com.cydario.data.database.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cydario.data.database.entities.base.Entity;

import app.util.AppUtils;

import app.player.api.Request;
import app.player.api.Callback;
import app.json.DateParser;
import app.cast.audio.JsonObjectWrapper;
import app.cast.audio.JsonArrayWrapper;

import java.util.ArrayList;
import java.util.Date;

public class ChannelEntity extends Entity implements Parcelable {

    /**
     * Lets Android rebuild instances from a Parcel by delegating to the private Parcel
     * constructor, which reads fields in the order writeToParcel wrote them.
     */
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
     * Records which recommendation path led to the channel; the name string of each constant is
     * what writeToParcel stores and what valueForName maps back.
     */
    public enum InteractionSource {
        PERSONALIZED_RECOMMENDATION("PERSONALIZED_RECOMMENDATION"),
        RELATED_CHANNEL_RECOMMENDATION("RELATED_CHANNEL_RECOMMENDATION");

        public final String name;

        InteractionSource(String name) {
            this.name = name;
        }

        /**
         * Scans the constants and compares their name strings; an unknown name or null yields
         * null, because equals(null) is false for every constant, so a Parcel written without a
         * source restores a null field.
         */
        public static InteractionSource valueForName(String name) {
            for (InteractionSource source : InteractionSource.values()) {
                if (source.name.equals(name)) {
                    return source;
                }
            }
            return null;
        }
    }

    /**
     * Upper bound in characters for getShortDescription: a 400-character description is cut to its
     * first 250 characters, while a 100-character one is kept whole.
     */
    private static final int SHORT_DESCRIPTION_MAX_LENGTH = 250;
    private String image;
    private Images images;
    private String description;
    private int position;
    private int cydarioCount;
    private ArrayList<String> categories;
    /**
     * Cache for getCategoriesAsString; once it is non-null it is returned as is, so later changes
     * made through setCategories do not show up in it.
     */
    private String categoriesAsString;
    private String subtitle;
    private String shortDesc;
    private ArrayList<String> rssUrls;
    private String ownerName;
    private ArrayList<String> aggregate;
    private String url;
    private boolean hidden;
    private String latestEpisodePublishDate;
    /**
     * Parsed form of latestEpisodePublishDate, filled lazily by getLatestEpisodePublishDateAsDate;
     * setLatestEpisodePublishDate does not reset it.
     */
    private Date latestEpisodePublishDateAsDate;
    private String latestEpisodeId;
    private boolean hosted;
    private InteractionSource interactionSource;
    private boolean privateFeed;
    private String paymentUrl;
    private String homepage;
    private AggregatedRating aggregatedRating;
    private ArrayList<Contact> contacts;
    private boolean deepLinkEntity = false;
    private boolean newEpisodeNotificationEnabled;
    private boolean isForPinnedShortcut;

    public ChannelEntity() {
        super();
    }

    /**
     * Chains through ChannelEntity(String) and the no-arg constructor, then overrides the default
     * false deep-link flag.
     */
    public ChannelEntity(String id, boolean deepLinkEntity) {
        this(id);
        this.deepLinkEntity = deepLinkEntity;
    }

    /**
     * Sets only the id inherited from Entity; every other field keeps its default until a setter
     * fills it.
     */
    public ChannelEntity(String id) {
        this();
        this.id = id;
    }

    public ChannelEntity(String id, String name) {
        this();
        this.id = id;
        this.name = name;
    }

    /**
     * The argument must be a JsonObjectWrapper and the categories value must be a
     * JsonArrayWrapper, or the casts throw ClassCastException. Only id, name, image, description,
     * url and categories are filled.
     */
    public ChannelEntity(Request json) {
        // Created before parsing, so categories is an empty list rather than null when the JSON
        // has no categories array.
        categories = new ArrayList<>();
        JsonObjectWrapper wrapper = (JsonObjectWrapper) json;
        id = wrapper.json.optString("id");
        name = wrapper.json.optString("name");
        image = wrapper.json.optString("image");
        description = wrapper.json.optString("description");
        url = wrapper.json.optString("url");
        Callback categoryArray = wrapper.getArray("categories");
        if (categoryArray != null) {
            for (int i = 0; i < ((JsonArrayWrapper) categoryArray).length(); i++) {
                categories.add(((JsonArrayWrapper) categoryArray).getString(i));
            }
        }
    }

    /**
     * Builds a minimal channel holding only id, name and image; categories stays null, so
     * getCategoriesAsString yields an empty string.
     */
    public ChannelEntity(PlayQueueItem queueItem) {
        id = queueItem.getChannelId();
        name = queueItem.getChannelName();
        image = queueItem.getChannelImage();
    }

    /**
     * Field-by-field constructor. The categories list stays null, and the given categoriesAsString
     * is returned directly by getCategoriesAsString, since that getter only builds the string when
     * its cache is null.
     */
    public ChannelEntity(String aId, String aTitle, String aLogoUrl, String aUrl,
                         InteractionSource aInteractionSource, String aOwnerName, String aCategoriesAsString,
                         String aDescription, int aCydarioCount, boolean deepLink, boolean isForPinnedShortcut) {
        id = aId;
        name = aTitle;
        image = aLogoUrl;
        url = aUrl;
        interactionSource = aInteractionSource;
        ownerName = aOwnerName;
        categoriesAsString = aCategoriesAsString;
        description = aDescription;
        cydarioCount = aCydarioCount;
        deepLinkEntity = deepLink;
        this.isForPinnedShortcut = isForPinnedShortcut;
    }

    public ChannelEntity(String aId, String aTitle, String aLogoUrl, String aUrl,
                         InteractionSource interactionSource, String aOwnerName,
                         String aCategoriesAsString, String aDescription, int aCydarioCount,
                         boolean deepLink, boolean isForPinnedShortcut, boolean privateFeed,
                         String paymentUrl, String homepage, Images images) {
        // Delegates the shared fields to the eleven-argument constructor, then sets the feed,
        // payment, homepage and images fields that constructor lacks.
        this(aId, aTitle, aLogoUrl, aUrl, interactionSource, aOwnerName, aCategoriesAsString,
                aDescription, aCydarioCount, deepLink,isForPinnedShortcut);
        this.privateFeed = privateFeed;
        this.paymentUrl = paymentUrl;
        this.homepage = homepage;
        this.images = images;
    }

    // Shallow copy of another channel.
    public ChannelEntity(ChannelEntity other) {
        // A null source leaves every field at its default. Otherwise the lists, images, rating and
        // contacts are shared with the source, so mutating one list affects both channels, and
        // both caches are carried over as they are.
        if (other != null) {
            ChannelEntity in = other;
            id = in.id;
            description = in.description;
            name = in.name;
            image = in.image;
            images = in.images;
            interactionSource = in.interactionSource;
            position = in.position;
            cydarioCount = in.cydarioCount;
            categories = in.categories;
            subtitle = in.subtitle;
            shortDesc = in.shortDesc;
            rssUrls = in.rssUrls;
            ownerName = in.ownerName;
            aggregate = in.aggregate;
            url = in.url;
            hidden = in.hidden;
            latestEpisodePublishDate = in.latestEpisodePublishDate;
            latestEpisodeId = in.latestEpisodeId;
            hosted = in.hosted;
            privateFeed = in.privateFeed;
            paymentUrl = in.paymentUrl;
            homepage = in.homepage;
            aggregatedRating = in.aggregatedRating;
            contacts = in.contacts;
            deepLinkEntity = in.deepLinkEntity;
            newEpisodeNotificationEnabled = in.newEpisodeNotificationEnabled;
            isForPinnedShortcut = in.isForPinnedShortcut;
            categoriesAsString = in.categoriesAsString;
            latestEpisodePublishDateAsDate = in.latestEpisodePublishDateAsDate;
        }
    }

    /**
     * Reads fields in exactly the order and encoding that writeToParcel uses: the deep-link flag
     * as an int, the hidden, hosted and privateFeed flags as bytes, and the interaction source as
     * its name string.
     */
    private ChannelEntity(Parcel in) {
        image = in.readString();
        description = in.readString();
        position = in.readInt();
        cydarioCount = in.readInt();
        id = in.readString();
        name = in.readString();
        deepLinkEntity = in.readInt() == 1;
        categories = in.readArrayList(String.class.getClassLoader());
        subtitle = in.readString();
        rssUrls = in.readArrayList(String.class.getClassLoader());
        ownerName = in.readString();
        aggregate = in.readArrayList(String.class.getClassLoader());
        url = in.readString();
        hidden = in.readByte() != 0;
        // Maps the stored name back to a constant; the null written for a missing source comes
        // back as null.
        interactionSource = InteractionSource.valueForName(in.readString());
        latestEpisodePublishDate = in.readString();
        latestEpisodeId = in.readString();
        hosted = in.readByte() != 0;
        privateFeed = in.readByte() != 0;
        paymentUrl = in.readString();
        homepage = in.readString();
        images = in.readParcelable(Images.class.getClassLoader());
        aggregatedRating = in.readParcelable(AggregatedRating.class.getClassLoader());
        contacts = in.readArrayList(Contact.class.getClassLoader());
    }

    @Override
    public Type getType() {
        return Type.Channel;
    }

    public String getImage() {
        // Any image value flagged by AppUtils.isNullOrEmpty is returned as an empty string
        // instead.
        return AppUtils.isNullOrEmpty(image) ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public String getDescription() {
        // Replaces a null description with an empty string in the field itself, so a later first
        // call to getShortDescription caches an empty short description instead of leaving it
        // null.
        if (description == null) {
            description = "";
        }
        return description;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCydarioCount() {
        return cydarioCount;
    }

    public void setCydarioCount(int cydarioCount) {
        this.cydarioCount = cydarioCount;
    }

    /**
     * Returns the same value as getCydarioCount.
     */
    public int getAcastsCount() {
        return getCydarioCount();
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    /**
     * On first call, joins categories with a comma and a space and caches the result: ["News",
     * "Tech"] becomes "News, Tech", a single item has no separator, and a null or empty list gives
     * an empty string.
     */
    public String getCategoriesAsString() {
        if (categoriesAsString == null) {
            StringBuilder builder = new StringBuilder();
            if (categories != null) {
                for (int i = 0; i < categories.size(); i++) {
                    builder.append(categories.get(i));
                    if (i < categories.size() - 1) {
                        builder.append(", ");
                    }
                }
            }
            categoriesAsString = builder.toString();
        }
        return categoriesAsString;
    }

    public void setCategories(ArrayList<String> aCategories) {
        categories = aCategories;
    }

    public boolean isDeepLinkEntity() {
        return deepLinkEntity;
    }

    public void setDeepLinkEntity(boolean value) {
        deepLinkEntity = value;
    }

    public String getSubtitle() {
        // Falls back to the short description when the subtitle is null or empty, and stores it,
        // so later calls return that value even if description changes. The result is null when
        // description is null and no short description was set.
        if (TextUtils.isEmpty(subtitle))
            subtitle = getShortDescription();
        return subtitle;
    }

    public void setSubtitle(String aSubtitle) {
        subtitle = aSubtitle;
    }

    /**
     * On first call, truncates description to at most SHORT_DESCRIPTION_MAX_LENGTH characters and
     * caches it. A shortDesc set explicitly wins, and a null description leaves the result null.
     */
    public String getShortDescription() {
        if (shortDesc == null) {
            if (description != null) {
                shortDesc = description.substring(0, Math.min(description.length(), SHORT_DESCRIPTION_MAX_LENGTH));
            }
        }
        return shortDesc;
    }

    /**
     * Returns the stored short description without computing it, so it can be null where
     * getShortDescription would not be.
     */
    public String getShortDesc() {
        return shortDesc;
    }

    public void setDescription(String aDescription) {
        description = aDescription;
    }

    public void setShortDesc(String aShortDesc) {
        shortDesc = aShortDesc;
    }

    public ArrayList<String> getRssUrls() {
        return rssUrls;
    }

    /**
     * Returns the first feed URL, or an empty string when the list is null or empty.
     */
    public String getRssUrl() {
        if (rssUrls == null || rssUrls.size() <= 0)
            return "";
        return rssUrls.get(0);
    }

    public void setRssUrls(ArrayList<String> aRssUrls) {
        rssUrls = aRssUrls;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String aOwnerName) {
        ownerName = aOwnerName;
    }

    public ArrayList<String> getAggregate() {
        return aggregate;
    }

    public void setAggregate(ArrayList<String> aAggregate) {
        aggregate = aAggregate;
    }

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        // Puts url into the fixed share address as its path; an empty or null url yields an empty
        // string rather than a link to the bare host.
        return !TextUtils.isEmpty(url) ? String.format("https://www.podcasts.example/%s", url) : "";
    }

    public void setUrl(String aUrl) {
        url = aUrl;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean shouldHide) {
        hidden = shouldHide;
    }

    public String getLatestEpisodePublishDate() {
        return latestEpisodePublishDate;
    }

    public void setLatestEpisodePublishDate(String latestEpisodeDate) {
        this.latestEpisodePublishDate = latestEpisodeDate;
    }

    public Date getLatestEpisodePublishDateAsDate() {
        // Parses the string with DateParser on first call and caches the Date. A null result is
        // not cached, so parsing is retried on each call until it succeeds.
        if (latestEpisodePublishDateAsDate == null) {
            latestEpisodePublishDateAsDate = DateParser.parseDate(latestEpisodePublishDate);
        }
        return latestEpisodePublishDateAsDate;
    }

    public String getLatestEpisodeId() {
        return latestEpisodeId;
    }

    public void setLatestEpisodeId(String latestEpisodeId) {
        this.latestEpisodeId = latestEpisodeId;
    }

    public boolean isHosted() {
        return hosted;
    }

    public void setHosted(boolean hosted) {
        this.hosted = hosted;
    }

    public boolean isPrivateFeed() {
        return privateFeed;
    }

    public void setPrivateFeed(boolean privateFeed) {
        this.privateFeed = privateFeed;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public AggregatedRating getAggregatedRating() {
        return aggregatedRating;
    }

    public void setAggregatedRating(AggregatedRating aggregatedRating) {
        this.aggregatedRating = aggregatedRating;
    }

    public ArrayList<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(ArrayList<Contact> contacts) {
        this.contacts = contacts;
    }

    public InteractionSource getInteractionSource() {
        return interactionSource;
    }

    public void setInteractionSource(InteractionSource aInteractionSource) {
        interactionSource = aInteractionSource;
    }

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

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!ChannelEntity.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        final ChannelEntity other = (ChannelEntity) obj;
        return this.id != null && other.id != null && this.id.equals(other.id);

    }

    @Override
    public int hashCode() {
        // Mixes in only the id, matching equals, so equal channels share a hash; a null id hashes
        // to 53 * 3 = 159.
        int hash = 3;
        hash = 53 * hash + (this.id != null ? this.id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean validate() {
        // A channel is valid only when its inherited id is not null or empty, as judged by
        // AppUtils.isNullOrEmpty.
        return !AppUtils.isNullOrEmpty(super.id);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(description);
        dest.writeInt(position);
        dest.writeInt(cydarioCount);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(deepLinkEntity ? 1 : 0);
        dest.writeList(categories);
        dest.writeString(subtitle);
        dest.writeList(rssUrls);
        dest.writeString(ownerName);
        dest.writeList(aggregate);
        dest.writeString(url);
        dest.writeByte((byte) (hidden ? 1 : 0));
        // Stores the enum by its name string, or null when unset, which valueForName turns back
        // into the constant.
        dest.writeString(interactionSource == null ? null : interactionSource.name);
        dest.writeString(latestEpisodePublishDate);
        dest.writeString(latestEpisodeId);
        dest.writeByte((byte) (hosted ? 1 : 0));
        dest.writeByte((byte) (privateFeed ? 1 : 0));
        dest.writeString(paymentUrl);
        dest.writeString(homepage);
        dest.writeParcelable(images, flags);
        dest.writeParcelable(aggregatedRating, flags);
        dest.writeList(contacts);
    }
}
