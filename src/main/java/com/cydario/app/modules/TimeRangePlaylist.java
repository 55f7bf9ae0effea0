/*
 * Exposes a list of Cydario entities as a Module tagged "TimeRangePlaylist", mapping each position
 * directly to the child at that index. writeToParcel first lets the Module superclass write its
 * own data, then appends the typed child list and the type string.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class TimeRangePlaylist extends Module implements Parcelable {

    private ArrayList<CydarioEntity> children;

    /**
     * Both constructors are private, so this creator is the only way to get an instance of this
     * class.
     */
    public static final Creator<TimeRangePlaylist> CREATOR
            = new Creator<TimeRangePlaylist>() {
        public TimeRangePlaylist createFromParcel(Parcel in) {
            return new TimeRangePlaylist(in);
        }

        public TimeRangePlaylist[] newArray(int size) {
            return new TimeRangePlaylist[size];
        }
    };

    @Override
    public Model getModel(int position) {
        return children.get(position);
    }

    @Override
    public ArrayList<CydarioEntity> getModuleChildren() {
        return children;
    }

    @Override
    public int getNumberOfItems() {
        return children.size();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(children);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private TimeRangePlaylist() {
        type = "TimeRangePlaylist";
    }

    private TimeRangePlaylist(Parcel in) {
        // This runs this() first so the tag is set, but the type read from the parcel then
        // replaces it.
        this();
        // CydarioEntity.CREATOR rebuilds each item from the typed list.
        children = in.createTypedArrayList(CydarioEntity.CREATOR);
        type = in.readString();
    }
}
