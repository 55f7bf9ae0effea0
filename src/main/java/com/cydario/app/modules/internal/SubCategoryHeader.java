/*
 * Header entity of type Other holding a name and a content type, copied through a Parcel as two
 * strings. writeToParcel puts the name before the content type. The private Parcel constructor
 * passes the two strings it reads, in that order, to the public constructor. The final contentType
 * field is exposed by getContentType.
 */
package com.cydario.app.modules.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.base.Entity;

public final class SubCategoryHeader extends Entity implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    private final String contentType;

    @Override
    public Entity.Type getType() {
        return Entity.Type.Other;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.contentType);
    }

    public SubCategoryHeader(String str, String str2) {
        this.name = str;
        this.contentType = str2;
    }

    private SubCategoryHeader(Parcel parcel) {
        // Arguments are evaluated left to right, so the first string read becomes the name.
        this(parcel.readString(), parcel.readString());
    }

    public final String getContentType() {
        return this.contentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<SubCategoryHeader> {
        private CREATOR() {
        }

        @Override
        public SubCategoryHeader createFromParcel(Parcel parcel) {
            return new SubCategoryHeader(parcel);
        }

        @Override
        public SubCategoryHeader[] newArray(int i) {
            return new SubCategoryHeader[i];
        }
    }
}
