/*
 * Wraps a list of channel entities as a single grid item in a module list. Every child is shown
 * through one row, so the item count is 1 or 0 and the model for any position is the module
 * itself. The list and the type string are carried through a Parcel.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.nativeapp.R;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.model.entities.ChannelEntity;

import java.util.ArrayList;

public class ChannelGrid extends com.cydario.playerapi.modules.Module implements Parcelable {


    private ArrayList<ChannelEntity> children;

    public ChannelGrid(){}

    /**
     * Reads the children and then the type, in the same order writeToParcel writes them; changing
     * the order in one place without the other would misread the parcel.
     */
    private ChannelGrid(Parcel in) {
        children = in.createTypedArrayList(ChannelEntity.CREATOR);
        type = in.readString();
    }

    @Override
    public ArrayList<ChannelEntity> getModuleChildren() {
        return children;
    }

    public int getLayoutForChild(int position) {
        return R.layout.entity_channel_grid;
    }

    @Override
    public int getNumberOfItems() {
        // The whole channel list is rendered as one grid cell, so the count is 1 whenever a list
        // exists, even an empty one, and 0 only when children is null.
        return children!=null? 1 : 0;
    }

    @Override
    public Model getModel(int position) {
        // Because only one item exists, the row is bound to this module rather than to a single
        // channel, whatever the position.
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(children);
        dest.writeString(type);
    }
    public static final Creator<ChannelGrid> CREATOR = new Creator<ChannelGrid>() {
        @Override
        public ChannelGrid createFromParcel(Parcel in) {
            return new ChannelGrid(in);
        }

        @Override
        public ChannelGrid[] newArray(int size) {
            return new ChannelGrid[size];
        }
    };

}
