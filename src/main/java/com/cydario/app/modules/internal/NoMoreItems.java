/*
 * Placeholder module with type "NoMoreItems" that stands as its own single item, has no children
 * and reports an offset of 1. Only the type goes into a Parcel.
 */
package com.cydario.app.modules.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public final class NoMoreItems extends Module<Object> implements Parcelable {
    /**
     * Android finds this through the field name CREATOR when it unparcels.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public NoMoreItems() {
        this.type = "NoMoreItems";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Model getModel(int i) {
        return this;
    }

    @Override
    public ArrayList<Object> getModuleChildren() {
        return null;
    }

    @Override
    public int getNumberOfItems() {
        return 1;
    }

    @Override
    public int getOffset() {
        return 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.type);
    }

    private NoMoreItems(Parcel parcel) {
        // Calling this() first sets the default type, which the string read next then replaces. A
        // Parcel holding null leaves type null.
        this();
        this.type = parcel.readString();
    }

    public static final class CREATOR implements Parcelable.Creator<NoMoreItems> {
        private CREATOR() {
        }

        @Override
        public NoMoreItems createFromParcel(Parcel parcel) {
            return new NoMoreItems(parcel);
        }

        @Override
        public NoMoreItems[] newArray(int i) {
            return new NoMoreItems[i];
        }
    }
}
