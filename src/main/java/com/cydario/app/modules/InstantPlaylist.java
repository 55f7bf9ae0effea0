/*
 * Holds an optional list of cydario entities as a module that shows itself as one item while no
 * list is present and nothing once a list is set. Children and the type tag cross a Parcel in that
 * order.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class InstantPlaylist extends Module<CydarioEntity> implements Parcelable {

    /**
     * Assigned only by the parcel constructor. createTypedArrayList gives null when a null list
     * was written, so the single-item state survives a round trip.
     */
    private ArrayList<CydarioEntity> children;

    public ArrayList<CydarioEntity> getModuleChildren() {
        return children;
    }

    // A single item only while there are no children
    public int getNumberOfItems() {
        return children == null ? 1 : 0;
    }

    public Model getModel(int position) {
        // Any position maps to the module itself.
        return this;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeTypedList(children);
        dest.writeString(type);
    }

    private InstantPlaylist(Parcel parcel) {
        // Reads in write order: the typed child list, then the type tag.
        children = parcel.createTypedArrayList(CydarioEntity.CREATOR);
        type = parcel.readString();
    }


    public static final class CREATOR implements Parcelable.Creator<InstantPlaylist> {
        private CREATOR() {
        }

        public InstantPlaylist createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new InstantPlaylist(source);
        }

        public InstantPlaylist[] newArray(int size) {
            return new InstantPlaylist[size];
        }

    }

    public static final InstantPlaylist.CREATOR CREATOR = new InstantPlaylist.CREATOR();
}
