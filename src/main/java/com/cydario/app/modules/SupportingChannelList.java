/*
 * Exposes a list of channel entities as a Module in which each position maps directly to the child
 * at the same index. It travels through a Parcel as a typed list followed by the type string. The
 * no-arg constructor leaves children unset and only the Parcel constructor assigns it, so counting
 * and lookup need an unparcelled instance.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class SupportingChannelList extends Module implements Parcelable {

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

    public static final Creator<SupportingChannelList> CREATOR
            = new Creator<SupportingChannelList>() {
        public SupportingChannelList createFromParcel(Parcel in) {
            return new SupportingChannelList(in);
        }

        public SupportingChannelList[] newArray(int size) {
            return new SupportingChannelList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(children);
        dest.writeString(type);
    }

    public SupportingChannelList() {}

    private SupportingChannelList(Parcel in) {
        // ChannelEntity.CREATOR rebuilds the items written by writeTypedList, and the type follows
        // them, matching the write order.
        this.children = in.createTypedArrayList(ChannelEntity.CREATOR);
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
