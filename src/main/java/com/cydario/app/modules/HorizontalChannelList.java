/*
 * Presents a whole list of channel entities as one horizontally paged row whose single item is the
 * module itself, and it remembers which page is selected. Children, selected page and type tag
 * cross a Parcel in that order.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class HorizontalChannelList extends Module implements Parcelable {

    public ArrayList<ChannelEntity> children;
    /**
     * Starts at the first page, 0, and is stored exactly as given to setSelectedPage.
     */
    private int selectedPage = 0;

    public int getSelectedPage() {
        return selectedPage;
    }

    public void setSelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
    }

    @Override
    public Model getModel(int position) {
        return this;
    }

    @Override
    public ArrayList<ChannelEntity> getModuleChildren() {
        return children;
    }


    //region Parcelable
    public static final Creator<HorizontalChannelList> CREATOR = new Creator<HorizontalChannelList>() {
        @Override
        public HorizontalChannelList createFromParcel(Parcel in) {
            return new HorizontalChannelList(in);
        }

        @Override
        public HorizontalChannelList[] newArray(int size) {
            return new HorizontalChannelList[size];
        }
    };

    @Override
    public int getNumberOfItems() {
        // Zero when children is null, so no row appears until a list is assigned; an empty list
        // still counts as one row.
        return children != null ? 1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(children);
        parcel.writeInt(selectedPage);
        parcel.writeString(type);
    }

    //endregion

    public HorizontalChannelList() {
    }

    private HorizontalChannelList(Parcel in) {
        // Reads back in write order; swapping any two reads would misplace the int and the string.
        children = in.createTypedArrayList(ChannelEntity.CREATOR);
        selectedPage = in.readInt();
        type = in.readString();
    }
}
