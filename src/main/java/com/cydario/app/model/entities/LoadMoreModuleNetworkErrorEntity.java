/*
 * A list item whose only state is the module type string; it travels through a Parcel as that
 * single string, written by writeToParcel and read back by CREATOR.
 */
package com.cydario.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.base.Entity;

/**
 * The row shown when the next page of a module could not be loaded; it keeps the module's type.
 */
public class LoadMoreModuleNetworkErrorEntity extends Entity implements Parcelable {

    private final String moduleType;

    public static final Parcelable.Creator<LoadMoreModuleNetworkErrorEntity> CREATOR = new Parcelable.Creator<LoadMoreModuleNetworkErrorEntity>() {
        @Override
        public LoadMoreModuleNetworkErrorEntity createFromParcel(Parcel source) {
            // Reads back the one string that writeToParcel wrote, so the two must change together;
            // a null type comes back as null.
            return new LoadMoreModuleNetworkErrorEntity(source.readString());
        }

        @Override
        public LoadMoreModuleNetworkErrorEntity[] newArray(int size) {
            return new LoadMoreModuleNetworkErrorEntity[size];
        }
    };

    public LoadMoreModuleNetworkErrorEntity(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleType() {
        return moduleType;
    }

    @Override
    public Type getType() {
        // Type.Other is what the list sees for this row.
        return Type.Other;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleType);
    }
}
