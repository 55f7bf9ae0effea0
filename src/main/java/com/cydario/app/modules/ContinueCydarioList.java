/*
 * Presents a list of cydario entities as a module with one item per entity. It passes through a
 * Parcel as the typed child list followed by the type tag.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class ContinueCydarioList extends Module implements Parcelable {

    private ArrayList<CydarioEntity> children;

    /**
     * The other constructors call this first, so the type tag is set even when only children are
     * given.
     */
    public ContinueCydarioList() {
        type = "ContinueCydarioList";
    }

    public ContinueCydarioList(ArrayList<CydarioEntity> children) {
        this();
        this.children = children;
    }

    private ContinueCydarioList(Parcel in) {
        // The default tag set by this() is then replaced by the value read from the parcel,
        // keeping whatever type was written.
        this();
        children = in.createTypedArrayList(CydarioEntity.CREATOR);
        type = in.readString();
    }

    @Override
    public Model getModel(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0..size-1, and
        // NullPointerException if children was never set.
        return children.get(position);
    }

    @Override
    public ArrayList<CydarioEntity> getModuleChildren() {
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

    public static final Creator<ContinueCydarioList> CREATOR = new Creator<ContinueCydarioList>() {
        @Override
        public ContinueCydarioList createFromParcel(Parcel in) {
            return new ContinueCydarioList(in);
        }

        @Override
        public ContinueCydarioList[] newArray(int size) {
            return new ContinueCydarioList[size];
        }
    };
}
