/*
 * Describes a purchasable channel product: localized names and descriptions, media links and
 * platform ids are kept as key-value lists and read by key, next to plain string fields. Objects
 * pass between Android components as a Parcelable, with the parcel constructor reading fields in
 * exactly the order writeToParcel writes them. The payment-type string decides both whether the
 * product counts as a subscription and which short duration label is shown.
 */
package com.cydario.data.database.entities.token;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.nativeapp.R;

import java.util.ArrayList;

public class ChannelProduct implements Parcelable {

    public static final String PRODUCT_TYPE_CHANNEL = "channelPass";
    public static final String PRODUCT_TYPE_SEASON = "seasonPass";

    /**
     * Each list holds key-value items looked up by getValue; names and descriptions are keyed by
     * language code, media by video kind and platformIds by platform.
     */
    private ArrayList<ChannelProductItem> names;
    private ArrayList<ChannelProductItem> descriptions;
    private ArrayList<ChannelProductItem> media;
    private ArrayList<ChannelProductItem> platformIds;
    private ArrayList<String> perks;
    private String id;
    private String paymentType;
    private String state;
    private String availableFrom;
    private String createdAt;
    private String updatedAt;
    private String tierId;
    private String type;
    private String productType;

    public ChannelProduct() {
    }

    public String getName() {
        return getValue(names, "en");
    }

    public String getDescription() {
        return getValue(descriptions, "en");
    }

    public String getPitchVideo() {
        return getValue(media, "pitchVideo");
    }

    public String getThanksVideo() {
        return getValue(media, "thanksVideo");
    }

    public String getPlatformId() {
        return getValue(platformIds, "android");
    }

    public ArrayList<String> getPerks() {
        return perks;
    }

    /**
     * Anything other than "onetime", including a null paymentType, counts as a subscription:
     * "monthly" gives true, "onetime" gives false.
     */
    public boolean isSubscription() {
        return !"onetime".equals(paymentType);
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Scans in list order and returns the value of the first item whose key equals key, and that
     * value may itself be null; a null or empty list or no match gives "". For names [{de,
     * Gold-DE}, {en, Gold}] and key "en", the loop skips the first item and returns "Gold".
     */
    private String getValue(ArrayList<ChannelProductItem> array, String key) {

        String result = "";
        if (array != null && array.size() > 0) {
            for (ChannelProductItem item : array) {
                // Calling equals on key rather than on the item's key tolerates items whose key is
                // null.
                if (key.equals(item.getKey())) {
                    result = item.getValue();
                    break;
                }
            }
        }

        return result;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getAvailableFrom() {
        return availableFrom;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getTierId() {
        return tierId;
    }

    public String getType() {
        return type;
    }

    /**
     * paymentType must not be null, as a String switch on null throws NullPointerException.
     * One-time and unknown payment types both return "", so a caller cannot tell them apart from
     * the result.
     */
    public String getPaymentTypeShort(Resources resources) {

        switch (paymentType) {
            case "onetime": return "";
            case "weekly": return resources.getString(R.string.duration_week_short);
            case "monthly": return resources.getString(R.string.duration_month_short);
            case "bimonthly": return resources.getString(R.string.duration_bimonthly_short);
            case "quarterly": return resources.getString(R.string.duration_quarterly_short);
            case "biquarterly": return resources.getString(R.string.duration_biquarterly_short);
            case "everyNineMonth": return resources.getString(R.string.duration_nine_months_short);
            case "yearly": return resources.getString(R.string.duration_year_short);

            default: return "";
        }
    }

    /**
     * Must read in the same order writeToParcel writes; swapping two reads would silently put one
     * string into another field.
     */
    protected ChannelProduct(Parcel in) {
        names = in.createTypedArrayList(ChannelProductItem.CREATOR);
        descriptions = in.createTypedArrayList(ChannelProductItem.CREATOR);
        media = in.createTypedArrayList(ChannelProductItem.CREATOR);
        platformIds = in.createTypedArrayList(ChannelProductItem.CREATOR);
        // readStringList fills an existing list, so one is created first.
        perks = new ArrayList<>();
        in.readStringList(perks);
        id = in.readString();
        paymentType = in.readString();
        state = in.readString();
        availableFrom = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        tierId = in.readString();
        type = in.readString();
        productType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(names);
        dest.writeTypedList(descriptions);
        dest.writeTypedList(media);
        dest.writeTypedList(platformIds);
        dest.writeStringList(perks);
        dest.writeString(id);
        dest.writeString(paymentType);
        dest.writeString(state);
        dest.writeString(availableFrom);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(tierId);
        dest.writeString(type);
        dest.writeString(productType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelProduct> CREATOR = new Creator<ChannelProduct>() {
        @Override
        public ChannelProduct createFromParcel(Parcel in) {
            return new ChannelProduct(in);
        }

        @Override
        public ChannelProduct[] newArray(int size) {
            return new ChannelProduct[size];
        }
    };
}
