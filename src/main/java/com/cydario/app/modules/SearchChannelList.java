/*
 * Wraps channel search results as a ChannelList tagged "SearchChannelList" and carries it through
 * an Android Parcel. The children are written as an untyped list followed by the type string, and
 * the Parcel constructor reads them back in that order.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.ChannelEntity;

import java.util.ArrayList;

public class SearchChannelList extends ChannelList implements Parcelable {

    public static final Creator<SearchChannelList> CREATOR
            = new Creator<SearchChannelList>() {
        public SearchChannelList createFromParcel(Parcel in) {
            return new SearchChannelList(in);
        }

        public SearchChannelList[] newArray(int size) {
            return new SearchChannelList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(children);
        dest.writeString(type);
    }

    private SearchChannelList() {
        super();
        type = "SearchChannelList";
    }

    public SearchChannelList(ArrayList<ChannelEntity> children) {
        this();
        this.children = children;
    }

    private SearchChannelList(Parcel in) {
        // This constructor skips this(), so type comes only from the parcel. The ChannelEntity
        // class loader lets readArrayList rebuild the items.
        this.children = in.readArrayList(ChannelEntity.class.getClassLoader());
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
