/*
 * Placeholder module with type "NoEpisodes" that stands as its own single item and has no
 * children. The type string is the only state written to a Parcel. The private Parcel constructor
 * reads it back without running the default constructor.
 */
package com.cydario.app.modules.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class NoEpisodes extends Module implements Parcelable {
    public static final Parcelable.Creator<NoEpisodes> CREATOR = new Parcelable.Creator<NoEpisodes>() {
        @Override
        public NoEpisodes createFromParcel(Parcel parcel) {
            return new NoEpisodes(parcel);
        }

        @Override
        public NoEpisodes[] newArray(int i) {
            return new NoEpisodes[i];
        }
    };

    public NoEpisodes() {
        this.type = "NoEpisodes";
    }

    @Override
    public Model getModel(int i) {
        return this;
    }

    @Override
    public int getNumberOfItems() {
        // Fixed at one item. getModel hands back this module for any index, and getModuleChildren
        // gives null rather than an empty list.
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
        parcel.writeString(this.type);
    }

    private NoEpisodes(Parcel parcel) {
        this.type = parcel.readString();
    }
}
