/*
 * Holds channel entities plus a selected page index as a module that shows as one item, and saves
 * them to a Parcel. getModel returns the module itself, and getNumberOfItems reports 1 only while
 * the list is set. Title, subtitle and type come from the Module parent. writeToParcel stores the
 * list, then the page, then the type, and the Parcel constructor must read them back in that same
 * order.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.model.TranslateObject;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public final class VerticalChannelList extends Module<ChannelEntity> implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    private ArrayList<ChannelEntity> children;
    /**
     * Page index set by callers. It starts at 0 and is not range-checked here.
     */
    private int selectedPage;

    @Override
    public Model getModel(int i) {
        return this;
    }

    @Override
    public int getNumberOfItems() {
        return this.children != null ? 1 : 0;
    }

    @Override
    public ArrayList<ChannelEntity> getModuleChildren() {
        return this.children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getSelectedPage() {
        return this.selectedPage;
    }

    public final TranslateObject getSubtitle() {
        return this.subtitle;
    }

    public final TranslateObject getTitle() {
        return this.title;
    }

    public final void setSelectedPage(int i) {
        this.selectedPage = i;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.children);
        parcel.writeInt(this.selectedPage);
        parcel.writeString(this.type);
    }

    /**
     * This constructor is private, so the only path shown here is CREATOR building from a Parcel.
     * Fields are read in the exact order writeToParcel wrote them.
     */
    private VerticalChannelList(Parcel parcel) {
        this.children = parcel.createTypedArrayList(ChannelEntity.CREATOR);
        this.selectedPage = parcel.readInt();
        this.type = parcel.readString();
    }

    public static final class CREATOR implements Parcelable.Creator<VerticalChannelList> {
        private CREATOR() {
        }

        @Override
        public VerticalChannelList createFromParcel(Parcel parcel) {
            return new VerticalChannelList(parcel);
        }

        @Override
        public VerticalChannelList[] newArray(int i) {
            return new VerticalChannelList[i];
        }
    }
}
