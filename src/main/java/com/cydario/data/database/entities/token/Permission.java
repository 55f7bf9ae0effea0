/*
 * Holds a permission's type and its start and end dates as strings, parcelable so it can be passed
 * between Android components.
 */
package com.cydario.data.database.entities.token;

import android.os.Parcel;
import android.os.Parcelable;

public class Permission implements Parcelable {

    private String startDate;
    private String type;
    private String endDate;

    public String getType() {
        return type;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Read order here must match writeToParcel: startDate, type, endDate. All three are strings,
     * so a mismatch would swap values rather than fail.
     */
    protected Permission(Parcel in) {
        startDate = in.readString();
        type = in.readString();
        endDate = in.readString();
    }

    /**
     * Leaves all three fields null; no shown code assigns them afterwards.
     */
    public Permission() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(type);
        dest.writeString(endDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Permission> CREATOR = new Creator<Permission>() {
        @Override
        public Permission createFromParcel(Parcel in) {
            return new Permission(in);
        }

        @Override
        public Permission[] newArray(int size) {
            return new Permission[size];
        }
    };
}
