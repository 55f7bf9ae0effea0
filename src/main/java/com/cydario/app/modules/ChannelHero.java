/*
 * Holds a list of channel entities, a selected page number and the inherited type string, and can
 * be passed whole through an Android Parcel. It reports one item whenever the child list exists,
 * and getModel returns the module itself, so that one item is the module. writeToParcel and the
 * private Parcel constructor must use the same field order.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class ChannelHero extends Module<ChannelEntity> implements Parcelable
{
    public static final Creator<ChannelHero> CREATOR = new Creator<ChannelHero>() {
        @Override
        public ChannelHero createFromParcel(Parcel in) {
            return new ChannelHero(in);
        }

        @Override
        public ChannelHero[] newArray(int size) {
            return new ChannelHero[size];
        }
    };
    /**
     * Only the Parcel constructor fills this. It stays null on an instance made with the public
     * constructor, which makes getNumberOfItems return 0.
     */
    private ArrayList<ChannelEntity> children;
    private int selectedPage;

    public ChannelHero() {
        // A freshly built module starts on page 1.
        selectedPage = 1;
    }

    @Override
    public int getNumberOfItems() {
        return this.children != null ? 1 : 0;
    }

    @Override
    public ArrayList<ChannelEntity> getModuleChildren() {
        return this.children;
    }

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list, then the int, then the string. The Parcel constructor reads them back
        // in that order, so changing one side alone shifts every later field. A null list is
        // written as null and read back as null.
        dest.writeTypedList(children);
        dest.writeInt(selectedPage);
        dest.writeString(this.type);
    }

    private ChannelHero(Parcel in) {
        // This default is overwritten two lines later by the page read from the parcel.
        selectedPage = 1;
        children = in.createTypedArrayList(ChannelEntity.CREATOR);
        selectedPage = in.readInt();
        type = in.readString();
    }
}
