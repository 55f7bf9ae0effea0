/*
 * Keeps a list of channel entities as a module with one item per channel, and can test a new batch
 * for overlap or merge it in without duplicates. Children and the type tag travel through a Parcel
 * in that order.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class FollowingChannelList extends Module implements Parcelable {

    private ArrayList<ChannelEntity> children;

    private FollowingChannelList() {
        type = "FollowingChannelList";
    }

    public FollowingChannelList(ArrayList<ChannelEntity> children) {
        this();
        this.children = children;
    }

    private FollowingChannelList(Parcel in) {
        this();
        children = in.createTypedArrayList(ChannelEntity.CREATOR);
        type = in.readString();
    }

    public boolean hasSameChannelEntity(ArrayList<ChannelEntity> channelEntities) {
        // Collections.disjoint compares with equals, so this is true as soon as any one entity
        // appears in both lists.
        return !Collections.disjoint(children, channelEntities);
    }

    public void mergeEntitiesWithoutDuplicates(ArrayList<ChannelEntity> channelEntities) {
        // Merges by appending, collapsing through a HashSet on equals and hashCode, then refilling
        // the same list. Children [A, B] plus [B, C] become A, B and C, in the set's iteration
        // order rather than the original order. Children must be non-null.
        children.addAll(channelEntities);
        HashSet<ChannelEntity> channelEntityHashSet = new HashSet<>(children);
        children.clear();
        children.addAll(channelEntityHashSet);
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

    public static final Creator<FollowingChannelList> CREATOR = new Creator<FollowingChannelList>() {
        @Override
        public FollowingChannelList createFromParcel(Parcel in) {
            return new FollowingChannelList(in);
        }

        @Override
        public FollowingChannelList[] newArray(int size) {
            return new FollowingChannelList[size];
        }
    };
}
