/*
 * Parcelable holder for a contact's type and value. Both fields are written and read in the same
 * order (type, then value), so a Contact passed through a Parcel comes back with the same strings.
 */
package com.cydario.data.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A way to reach a show's makers, as listed with the show.
 */
public class Contact implements Parcelable {

    private String type;
    private String value;

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public Contact() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; swapping either pair of lines would
     * swap type and value.
     */
    private Contact(Parcel in) {
        this.type = in.readString();
        this.value = in.readString();
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
