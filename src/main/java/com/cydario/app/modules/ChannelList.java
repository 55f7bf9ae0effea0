/*
 * Holds a list of channel entities as a module whose items map one-to-one onto that list. It
 * crosses a Parcel as the typed children followed by the type tag, and the private constructor
 * reads them back in that same order.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

/**
 * Represents a list of {@link ChannelEntity}
 */
public class ChannelList extends Module implements Parcelable {

    /**
     * Public and left unset by the no-arg constructor, so callers must assign it before getModel
     * or getNumberOfItems, which both dereference it.
     */
    public ArrayList<ChannelEntity> children;

    public ChannelList() {
        type = "ChannelList";
    }

    private ChannelList(Parcel in) {
        // Must mirror writeToParcel: children first, then type.
        children = in.createTypedArrayList(ChannelEntity.CREATOR);
        type = in.readString();
    }

    @Override
    public Model getModel(int position) {
        return children.get(position);
    }

    @Override
    public ArrayList<ChannelEntity> getModuleChildren() {
        return children;
    }

    @Override
    public int getNumberOfItems() {
        return children.size();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(children);
        parcel.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelList> CREATOR = new Creator<ChannelList>() {
        @Override
        public ChannelList createFromParcel(Parcel in) {
            return new ChannelList(in);
        }

        @Override
        public ChannelList[] newArray(int size) {
            return new ChannelList[size];
        }
    };

}
