/*
 * A single key-value pair used in ChannelProduct's lists, parcelable so it can travel inside a
 * ChannelProduct parcel through CREATOR.
 */
package com.cydario.data.database.entities.token;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelProductItem implements Parcelable {

    private String key;
    private String value;

    public ChannelProductItem() {
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Reads key then value, the same order writeToParcel writes them; both fields are strings, so
     * a mismatch would swap them without any error.
     */
    protected ChannelProductItem(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelProductItem> CREATOR = new Creator<ChannelProductItem>() {
        @Override
        public ChannelProductItem createFromParcel(Parcel in) {
            return new ChannelProductItem(in);
        }

        @Override
        public ChannelProductItem[] newArray(int size) {
            return new ChannelProductItem[size];
        }
    };
}
