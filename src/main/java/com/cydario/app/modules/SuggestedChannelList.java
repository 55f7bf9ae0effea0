/*
 * Wraps suggested channel entities as a Module tagged "SuggestedChannelList", mapping each
 * position to the child at that index. It carries the children and then the type through a Parcel.
 * SuggestedChannelMoreList uses it as the full list behind its show-more entry.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class SuggestedChannelList extends Module implements Parcelable {

    /**
     * Unlike the sibling modules, this field is public, so outside code may replace the list.
     * getModel and getNumberOfItems read it on every call.
     */
    public ArrayList<ChannelEntity> children;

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

    public static final Creator<SuggestedChannelList> CREATOR
            = new Creator<SuggestedChannelList>() {
        public SuggestedChannelList createFromParcel(Parcel in) {
            return new SuggestedChannelList(in);
        }

        public SuggestedChannelList[] newArray(int size) {
            return new SuggestedChannelList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(children);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private SuggestedChannelList() {
        super();
        type = "SuggestedChannelList";
    }

    public SuggestedChannelList(ArrayList<ChannelEntity> children) {
        this();
        this.children = children;
    }

    private SuggestedChannelList(Parcel in) {
        // Reads the untyped list written by writeList, using the ChannelEntity class loader. The
        // type is taken from the parcel because this constructor skips this().
        this.children = in.readArrayList(ChannelEntity.class.getClassLoader());
        this.type = in.readString();
    }
}
