/*
 * Parcelable holder of two text strings, en and sv, of which getDescription returns only en.
 */
package com.cydario.app.repositories.models.status;

import android.os.Parcel;
import android.os.Parcelable;

public class Description implements Parcelable {
    private String en;
    private String sv;


    public String getDescription() {
        return this.en;
    }

    /**
     * Leaves both strings null, so getDescription returns null until they are filled.
     */
    public Description() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order en then sv must match the Parcel constructor, or the two texts swap.
        dest.writeString(this.en);
        dest.writeString(this.sv);
    }

    public Description(Parcel in) {
        this.en = in.readString();
        this.sv = in.readString();
    }

    public static final Parcelable.Creator<Description> CREATOR = new Parcelable.Creator<Description>() {
        @Override
        public Description createFromParcel(Parcel source) {
            return new Description(source);
        }

        @Override
        public Description[] newArray(int size) {
            return new Description[size];
        }
    };
}
