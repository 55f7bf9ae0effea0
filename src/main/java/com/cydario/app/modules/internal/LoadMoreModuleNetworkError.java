/*
 * Module with type "LoadMoreModuleNetworkError" that exposes one item, an error entity built from
 * that type string. getModel returns the entity for any index, and getModuleChildren returns null.
 * writeToParcel writes the entity before the type, and the Parcel constructor reads them in that
 * order.
 */
package com.cydario.app.modules.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.app.model.entities.LoadMoreModuleNetworkErrorEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class LoadMoreModuleNetworkError extends Module implements Parcelable {
    public static final Parcelable.Creator<LoadMoreModuleNetworkError> CREATOR = new Parcelable.Creator<LoadMoreModuleNetworkError>() {
        @Override
        public LoadMoreModuleNetworkError createFromParcel(Parcel parcel) {
            return new LoadMoreModuleNetworkError(parcel);
        }

        @Override
        public LoadMoreModuleNetworkError[] newArray(int i) {
            return new LoadMoreModuleNetworkError[i];
        }
    };
    public LoadMoreModuleNetworkErrorEntity entity;

    public LoadMoreModuleNetworkError() {
        this.type = "LoadMoreModuleNetworkError";
        // This runs after type is assigned, so the entity is built from
        // "LoadMoreModuleNetworkError" rather than an unset type.
        this.entity = new LoadMoreModuleNetworkErrorEntity(this.type);
    }

    @Override
    public Model getModel(int i) {
        return this.entity;
    }

    @Override
    public int getNumberOfItems() {
        return 1;
    }

    @Override
    public ArrayList getModuleChildren() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.entity, i);
        parcel.writeString(this.type);
    }

    public LoadMoreModuleNetworkError(Parcel parcel) {
        // readParcelable needs a class loader that can find the entity class. The cast matches
        // what writeToParcel wrote in this slot.
        this.entity = (LoadMoreModuleNetworkErrorEntity) parcel.readParcelable(LoadMoreModuleNetworkErrorEntity.class.getClassLoader());
        this.type = parcel.readString();
    }
}
