/*
 * Shows a short preview of suggested channels. Position 0 is a ChannelShowMore entry that wraps
 * every child in a SuggestedChannelList with headerTitle, and positions 1 onward are the children
 * shifted back by one. The preview holds at most two channels after the entry. Unlike the other
 * show-more lists, this entry is rebuilt on every call rather than cached.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.app.model.entities.ChannelShowMore;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class SuggestedChannelMoreList extends Module {

    private ArrayList<ChannelEntity> children;
    private String headerTitle;

    @Override
    public Model getModel(int position) {
        if (position == 0) {
            // A new wrapper is made on each call, and it uses whatever headerTitle is set at that
            // moment.
            return new ChannelShowMore(new SuggestedChannelList(children), headerTitle);
        }
        return children.get(position - 1);
    }

    @Override
    public ArrayList getModuleChildren() {
        return children;
    }

    @Override
    public int getNumberOfItems() {
        // The count is at most two channels plus the leading entry. For example, 5 children give 3
        // positions, 1 child gives 2, and an empty list still gives 1.
        return Math.min(children.size(), 2) + 1;
    }

    public static final Parcelable.Creator<SuggestedChannelMoreList> CREATOR
            = new Parcelable.Creator<SuggestedChannelMoreList>() {
        public SuggestedChannelMoreList createFromParcel(Parcel in) {
            return new SuggestedChannelMoreList(in);
        }

        public SuggestedChannelMoreList[] newArray(int size) {
            return new SuggestedChannelMoreList[size];
        }
    };

    public SuggestedChannelMoreList() {
        super();
    }

    public void setHeaderTitle(String name) {
        headerTitle = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(children);
        dest.writeString(headerTitle);
    }

    public SuggestedChannelMoreList(Parcel in) {
        this.children = in.createTypedArrayList(ChannelEntity.CREATOR);
        this.headerTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
