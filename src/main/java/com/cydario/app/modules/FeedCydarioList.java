/*
 * Shows a feed of cydario entities as a module that can be capped to a number of visible items.
 * Its children and type tag move through a Parcel in that order.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class FeedCydarioList extends Module implements Parcelable {

    private ArrayList<CydarioEntity> children;

    public FeedCydarioList() {
        type = "FeedCydarioList";
        // -1 means all children are shown
        visibleNumberOfItems = -1;
    }

    public FeedCydarioList(ArrayList<CydarioEntity> children) {
        this();
        // Chains to the no-arg constructor first, so the tag and the show-all default are set
        // before the list is stored.
        this.children = children;
    }

    private FeedCydarioList(Parcel in) {
        // Reads in the order writeToParcel writes: the typed child list, then the type tag.
        children = in.createTypedArrayList(CydarioEntity.CREATOR);
        type = in.readString();
    }

    @Override
    public int getNumberOfItems() {
        // With a cap, the count is the smaller of the list size and the cap: 20 children with a
        // cap of 5 give 5, while 3 children with a cap of 5 give 3.
        if (visibleNumberOfItems != -1) {
            return Math.min(children.size(), visibleNumberOfItems);
        } else {
            return children.size();
        }
    }


    @Override
    public ArrayList<CydarioEntity> getModuleChildren() {
        return children;
    }

    @Override
    public Model getModel(int position) {
        return children.get(position);
    }


    //region Parcelable

    public static final Creator<FeedCydarioList> CREATOR = new Creator<FeedCydarioList>() {
        @Override
        public FeedCydarioList createFromParcel(Parcel in) {
            return new FeedCydarioList(in);
        }

        @Override
        public FeedCydarioList[] newArray(int size) {
            return new FeedCydarioList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(children);
        parcel.writeString(type);
    }

    //endregion
}
