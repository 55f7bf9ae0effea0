/*
 * Renders a list of cydario entities as a single paged row whose one item is the module itself,
 * and tracks the selected page. writeToParcel stores the children, the page and the type tag, and
 * the private constructor restores them in that order.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class HorizontalCydarioList extends Module<CydarioEntity> implements Parcelable {

    private ArrayList<CydarioEntity> children;
    /**
     * Zero-based page index that starts on the first page and changes only through setSelectedPage
     * or the parcel.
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
        // The row is one item, so every position maps to this module; the entities themselves are
        // reached through getModuleChildren.
        return this;
    }

    @Override
    public ArrayList<CydarioEntity> getModuleChildren() {
        return children;
    }


    //region Parcelable
    public static final Creator<HorizontalCydarioList> CREATOR = new Creator<HorizontalCydarioList>() {
        @Override
        public HorizontalCydarioList createFromParcel(Parcel in) {
            return new HorizontalCydarioList(in);
        }

        @Override
        public HorizontalCydarioList[] newArray(int size) {
            return new HorizontalCydarioList[size];
        }
    };

    @Override
    public int getNumberOfItems() {
        // One row once children is set, even if it is empty; none while it is null.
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

    public HorizontalCydarioList() {
    }

    private HorizontalCydarioList(Parcel in) {
        children = in.createTypedArrayList(CydarioEntity.CREATOR);
        selectedPage = in.readInt();
        type = in.readString();
    }
}
