/*
 * Header entity of type Other holding a name and a content type, which can be copied through a
 * Parcel. writeToParcel stores the name, then the content type. The private Parcel constructor
 * reads two strings and passes them, in that order, to the public constructor.
 */
package com.cydario.app.modules.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.base.Entity;

public final class CategoryTopChannelMoreListHeaderEntity extends Entity implements Parcelable {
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

    public CategoryTopChannelMoreListHeaderEntity(String str, String str2) {
        this.name = str;
        this.contentType = str2;
    }

    private CategoryTopChannelMoreListHeaderEntity(Parcel parcel) {
        // Java evaluates arguments left to right, so the first string read becomes the name and
        // the second becomes the content type.
        this(parcel.readString(), parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<CategoryTopChannelMoreListHeaderEntity> {
        private CREATOR() {
        }

        @Override
        public CategoryTopChannelMoreListHeaderEntity createFromParcel(Parcel parcel) {
            return new CategoryTopChannelMoreListHeaderEntity(parcel);
        }

        @Override
        public CategoryTopChannelMoreListHeaderEntity[] newArray(int i) {
            return new CategoryTopChannelMoreListHeaderEntity[i];
        }
    }
}
