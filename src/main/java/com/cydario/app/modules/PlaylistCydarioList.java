/*
 * Wraps a list of cydario entities as a CydarioList tagged for playlists. It parcels the children
 * and then the type tag, and reads them back in that order through a nested factory class.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PlaylistCydarioList extends CydarioList implements Parcelable {
    public void writeToParcel(Parcel dest, int flag) {
        // Throws at once on a null destination, before anything is written.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeTypedList(this.children);
        dest.writeString(this.type);
    }

    private PlaylistCydarioList() {
        this.type = "PlaylistCydarioList";
    }

    public PlaylistCydarioList(ArrayList<CydarioEntity> children) {
        this();
        // A null argument becomes an empty list, so instances built this way always have non-null
        // children.
        this.children = children != null ? children : new ArrayList<>();
    }

    private PlaylistCydarioList(Parcel in) {
        // Does not chain to this(), so the type comes only from the parcel's string.
        this.children = in.createTypedArrayList(CydarioEntity.CREATOR);
        this.type = in.readString();
    }

    public int describeContents() {
        return 0;
    }


    public static final class CREATOR implements Parcelable.Creator<PlaylistCydarioList> {
        private CREATOR() {
        }

        @Override
        public PlaylistCydarioList createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new PlaylistCydarioList(source);
        }

        @Override
        public PlaylistCydarioList[] newArray(int size) {
            return new PlaylistCydarioList[size];
        }
    }

    public static final PlaylistCydarioList.CREATOR CREATOR = new PlaylistCydarioList.CREATOR();
}
