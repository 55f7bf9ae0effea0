/*
 * Describes a product sold for a channel, held as lists of key/value items plus plain strings, and
 * passed between Android components as a Parcel. Names, descriptions, media links and platform ids
 * are looked up by key through getValue, which returns "" when nothing matches.
 * getPaymentTypeShort turns the payment period into a short localized label using the app's string
 * resources. The Parcel constructor must read fields in the order writeToParcel writes them.
 */
package com.cydario.playerapi.model.token;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.nativeapp.R;
import com.cydario.data.database.entities.token.ChannelProductItem;

import java.util.ArrayList;

public class ChannelProduct implements Parcelable {

    public static final String PRODUCT_TYPE_CHANNEL = "channelPass";
    public static final String PRODUCT_TYPE_SEASON = "seasonPass";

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

    // Fields written by Parcelable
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

    protected ChannelProduct(Parcel in) {
        // Each list is read as typed ChannelProductItem entries, matching writeTypedList in
        // writeToParcel. All fourteen reads must follow the write order exactly.
        names = in.createTypedArrayList(ChannelProductItem.CREATOR);
        descriptions = in.createTypedArrayList(ChannelProductItem.CREATOR);
        media = in.createTypedArrayList(ChannelProductItem.CREATOR);
        platformIds = in.createTypedArrayList(ChannelProductItem.CREATOR);
        // readStringList fills an existing list, so an empty one is created first.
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

    public String getName() {
        // Only the entry keyed "en" is looked up, so a product without it gives "".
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
        // Picks the item keyed "android" from platformIds, or "" if there is none.
        return getValue(platformIds, "android");
    }

    public ArrayList<String> getPerks() {
        return perks;
    }

    public boolean isSubscription() {
        // Any paymentType other than exactly "onetime", null included, counts as a subscription.
        return !"onetime".equals(paymentType);
    }

    public String getProductType() {
        return productType;
    }

    private String getValue(ArrayList<ChannelProductItem> list, String key) {
        // Scans the list in order and returns the value of the first item whose key matches, so
        // later duplicates are ignored. A null or empty list, or no match, gives "".
        if (list != null && list.size() > 0) {
            for (ChannelProductItem item : list) {
                if (key.equals(item.getKey())) {
                    return item.getValue();
                }
            }
        }
        return "";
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

    public String getPaymentTypeShort(Resources res) {
        // Maps each known payment period to its short resource string. "onetime" and any
        // unrecognized value give "", so a one-time purchase shows no period suffix.
        switch (paymentType) {
            case "monthly":
                return res.getString(R.string.duration_month_short);
            case "weekly":
                return res.getString(R.string.duration_week_short);
            case "onetime":
                return "";
            case "quarterly":
                return res.getString(R.string.duration_quarterly_short);
            case "biquarterly":
                return res.getString(R.string.duration_biquarterly_short);
            case "bimonthly":
                return res.getString(R.string.duration_bimonthly_short);
            case "yearly":
                return res.getString(R.string.duration_year_short);
            case "everyNineMonth":
                return res.getString(R.string.duration_nine_months_short);
            default:
                return "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract for the Parcel constructor: the lists go as typed lists
        // and perks as a string list.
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
}
