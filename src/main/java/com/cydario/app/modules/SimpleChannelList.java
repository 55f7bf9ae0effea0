/*
 * Exposes a list of channel entities as a Module in which each position maps directly to the child
 * at that index. It travels through a Parcel as a typed list followed by the type string. The
 * no-arg constructor leaves children unset, and only the Parcel constructor assigns it, so
 * counting and lookup need an unparcelled instance.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class SimpleChannelList extends Module implements Parcelable {

    private ArrayList<ChannelEntity> children;

    @Override
    public Model getModel(int position) {
        return children.get(position);
    }

    @Override
    public ArrayList getModuleChildren() {
        return children;
    }

    @Override
    public int getNumberOfItems() {
        return children.size();
    }

    public static final Creator<SimpleChannelList> CREATOR
            = new Creator<SimpleChannelList>() {
        public SimpleChannelList createFromParcel(Parcel in) {
            return new SimpleChannelList(in);
        }

        public SimpleChannelList[] newArray(int size) {
            return new SimpleChannelList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(children);
        dest.writeString(type);
    }

    public SimpleChannelList() {}

    private SimpleChannelList(Parcel in) {
        // ChannelEntity.CREATOR rebuilds the items that writeTypedList wrote, and they are read
        // before the type to match the write order.
        this.children = in.createTypedArrayList(ChannelEntity.CREATOR);
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
