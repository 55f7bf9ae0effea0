/*
 * Parcelable value holding three image urls of rising size. The urls are set by the constructor or
 * restored from a Parcel. hasValue checks that all three are present, and equality and hashing
 * compare the three urls.
 */
package com.cydario.data.database.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

/**
 * The sizes of one image that the backend serves ("images": {"x150", "x350", "x500"}), each a
 * full url.
 */
public class Images implements Parcelable {

    private String x150;
    private String x350;
    private String x500;

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    public Images() {
    }

    public Images(String x150, String x350, String x500) {
        this.x150 = x150;
        this.x350 = x350;
        this.x500 = x500;
    }

    /**
     * Reads x150, x350, x500 in the same order writeToParcel writes them; the two must change
     * together.
     */
    private Images(Parcel in) {
        this.x150 = in.readString();
        this.x350 = in.readString();
        this.x500 = in.readString();
    }

    public String getX150() {
        return x150;
    }

    public String getX350() {
        return x350;
    }

    public String getX500() {
        return x500;
    }

    /**
     * True when every size has a url, so any of them can be picked.
     */
    public boolean hasValue() {
        // TextUtils.isEmpty treats null and "" alike, so a missing key and an empty url both make
        // this false.
        return !TextUtils.isEmpty(x150) && !TextUtils.isEmpty(x350) && !TextUtils.isEmpty(x500);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Images)) {
            return false;
        }
        Images other = (Images) obj;
        // Objects.equals is null-safe, so two Images with the same null sizes are equal. hashCode
        // hashes the same three fields, which keeps the two consistent for use in sets and maps.
        return Objects.equals(x150, other.x150) && Objects.equals(x350, other.x350) && Objects.equals(x500, other.x500);
    }

    @Override
    public int hashCode() {
        return Objects.hash(x150, x350, x500);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(x150);
        dest.writeString(x350);
        dest.writeString(x500);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
