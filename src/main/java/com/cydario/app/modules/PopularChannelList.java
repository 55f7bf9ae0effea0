/*
 * Wraps a list of channel entities as a ChannelList tagged with the type string
 * "PopularChannelList" and lets it travel through an Android Parcel. writeToParcel writes the
 * children first and the type second, and the Parcel constructor reads them back in that same
 * order.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.ChannelEntity;

import java.util.ArrayList;

public class PopularChannelList extends ChannelList implements Parcelable {

    /**
     * The platform uses this to rebuild instances, and createFromParcel passes the parcel to the
     * private constructor.
     */
    public static final Creator<PopularChannelList> CREATOR
            = new Creator<PopularChannelList>() {
        public PopularChannelList createFromParcel(Parcel in) {
            return new PopularChannelList(in);
        }

        public PopularChannelList[] newArray(int size) {
            return new PopularChannelList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(children);
        dest.writeString(type);
    }

    private PopularChannelList() {
        super();
        type = "PopularChannelList";
    }

    public PopularChannelList(ArrayList<ChannelEntity> children) {
        this();
        this.children = children;
    }

    private PopularChannelList(Parcel in) {
        // This constructor does not call this(), so type is set only by the value read from the
        // parcel on the next line.
        this.children = in.readArrayList(ChannelEntity.class.getClassLoader());
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
