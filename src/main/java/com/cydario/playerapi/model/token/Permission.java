/*
 * Holds one permission's type together with its start and end dates as strings, and passes them
 * between Android components as a Parcel.
 */
package com.cydario.playerapi.model.token;

import android.os.Parcel;
import android.os.Parcelable;

public class Permission implements Parcelable {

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

    private String startDate;
    private String type;
    private String endDate;

    public Permission() {

    }

    protected Permission(Parcel in) {
        // Reads start date, type and end date in the order writeToParcel writes them. Changing one
        // side without the other would swap these values.
        startDate = in.readString();
        type = in.readString();
        endDate = in.readString();
    }

    public String getType() {
        return type;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(type);
        dest.writeString(endDate);
    }
}
