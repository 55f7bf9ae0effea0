/*
 * Presents a list of channel entities as a single paged row whose only item is the module itself,
 * and records the selected page. Its parcel layout is children, page, then type tag. The Kotlin
 * null checks make writing to or reading from a null parcel throw at once.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HorizontalMoreList extends Module<ChannelEntity> implements Parcelable {

    private ArrayList<ChannelEntity> children;
    private int selectedPage;

    @Override
    public int getNumberOfItems() {
        // One row once children is non-null, otherwise none, so an instance from the no-arg
        // constructor shows nothing.
        return children != null ? 1 : 0;
    }

    public final int getSelectedPage() {
        return this.selectedPage;
    }

    public final void setSelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeTypedList(this.children);
        dest.writeInt(this.selectedPage);
        dest.writeString(this.type);
    }

    @Override
    public Model getModel(int position) {
        return this;
    }

    @Override
    public ArrayList<ChannelEntity> getModuleChildren() {
        return this.children;
    }

    public int describeContents() {
        return 0;
    }

    private HorizontalMoreList(Parcel in) {
        // this() runs first; every field is then taken from the parcel in the order writeToParcel
        // wrote them.
        this();
        this.children = in.createTypedArrayList(ChannelEntity.CREATOR);
        this.selectedPage = in.readInt();
        this.type = in.readString();
    }

    /**
     * A named class with a private constructor, so the single static instance below serves as the
     * Parcelable factory.
     */
    public static final class CREATOR implements Parcelable.Creator<HorizontalMoreList> {
        private CREATOR() {
        }

        @Override
        public HorizontalMoreList createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new HorizontalMoreList(source);
        }

        @Override
        public HorizontalMoreList[] newArray(int size) {
            return new HorizontalMoreList[size];
        }
    }

    public HorizontalMoreList() {
    }
    public static final CREATOR CREATOR = new CREATOR();
}
