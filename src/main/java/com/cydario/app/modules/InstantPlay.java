/*
 * Marks a module that has no child list and renders as one item, the module itself. Its parcel
 * holds only the type tag.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class InstantPlay extends Module<Object> implements Parcelable {

    @Override
    public ArrayList<Object> getModuleChildren() {
        // There is no child list, so callers must handle null rather than an empty list.
        return null;
    }

    @Override
    public int getNumberOfItems() {
        return 1;
    }

    @Override
    public Model getModel(int position) {
        // Every position maps to this module, since there is a single item.
        return this;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.type);
    }

    /**
     * Reads only the type string, matching writeToParcel; a null parcel throws before any read.
     */
    public InstantPlay(Parcel parcel) {
        super();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.type = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<InstantPlay> {
        private CREATOR() {
        }

        @Override
        public InstantPlay createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new InstantPlay(parcel);
        }

        @Override
        public InstantPlay[] newArray(int size) {
            return new InstantPlay[size];
        }

    }

    public static final InstantPlay.CREATOR CREATOR = new InstantPlay.CREATOR();

    public InstantPlay() {
    }


}
