/*
 * Wraps a spotlight's image, description, author, name and channel list as a module that renders
 * as a single item, the module itself. Those five fields round-trip through a Parcel. getChannel
 * treats the first child as the featured channel. The nested CREATOR class and its static instance
 * supply the Parcelable factory.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ChannelSpotlight extends Module<ChannelEntity> implements Parcelable {

    private final String image;
    private final String description;
    private final String author;
    private final String name;
    /**
     * Not final, unlike the text fields, so setChildren can replace the list after construction;
     * it may be null, as the no-arg constructor shows.
     */
    private ArrayList<ChannelEntity> children;

    public ChannelSpotlight(String image, String description, String author, String name,
        ArrayList<ChannelEntity> children) {
        this.image = image;
        this.description = description;
        this.author = author;
        this.name = name;
        this.children = children;
    }

    public ChannelSpotlight() {
        this(null, null, null, null, null);
    }

    private ChannelSpotlight(Parcel in) {
        // Java evaluates arguments left to right, so the reads happen in the exact order
        // writeToParcel writes them: image, description, author, name, then children.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.createTypedArrayList(ChannelEntity.CREATOR));
    }

    @Override
    public int getNumberOfItems() {
        return 1;
    }

    @Override
    public Model getModel(int position) {
        return this;
    }

    @Override
    public ArrayList<ChannelEntity> getModuleChildren() {
        return children;
    }

    public final String getAuthor() {
        return author;
    }

    public final ChannelEntity getChannel() {
        // Yields the first child, or null when children is null or empty, so this method raises no
        // index error on an empty spotlight.
        boolean isChildrenNullOrEmpty;
        if (this.children == null) {
            isChildrenNullOrEmpty = true;
        } else {
            isChildrenNullOrEmpty = this.children.isEmpty();
        }
        ArrayList<ChannelEntity> nonEmptyChildren;
        if (isChildrenNullOrEmpty) {
            nonEmptyChildren = null;
        } else {
            nonEmptyChildren = this.children;
        }

        return nonEmptyChildren != null ? nonEmptyChildren.get(0) : null;
    }

    public final ArrayList<ChannelEntity> getChildren() {
        return this.children;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final void setChildren(ArrayList<ChannelEntity> children) {
        this.children = children;
    }

    /**
     * Each write is skipped for a null parcel, so nothing is written in that case; only the five
     * constructor fields make up this layout, not the type tag.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        if (parcel != null) {
            parcel.writeString(image);
        }

        if (parcel != null) {
            parcel.writeString(description);
        }

        if (parcel != null) {
            parcel.writeString(author);
        }

        if (parcel != null) {
            parcel.writeString(name);
        }

        if (parcel != null) {
            parcel.writeTypedList(children);
        }

    }

    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<ChannelSpotlight> {
        private CREATOR() {
        }

        @Override
        public ChannelSpotlight createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ChannelSpotlight(parcel);
        }

        @Override
        public ChannelSpotlight[] newArray(int size) {
            return new ChannelSpotlight[size];
        }
    }

    public static final ChannelSpotlight.CREATOR CREATOR = new ChannelSpotlight.CREATOR();
}
