/*
 * Wraps a list of CydarioEntity children as a parcelable module whose items map one to one onto
 * that list. Outside code can build instances only through CREATOR, because the no-argument
 * constructor is private and only the parcel constructor calls it.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;

import java.util.ArrayList;

public class CategoryPlaylist extends com.cydario.playerapi.modules.Module implements Parcelable {

    public static final Parcelable.Creator<CategoryPlaylist> CREATOR = new Parcelable.Creator<CategoryPlaylist>() {
        public CategoryPlaylist createFromParcel(Parcel parcel) {
            return new CategoryPlaylist(parcel);
        }

        public CategoryPlaylist[] newArray(int i) {
            return new CategoryPlaylist[i];
        }
    };
    private ArrayList<CydarioEntity> children;

    public Model getModel(int i) {
        return this.children.get(i);
    }

    public ArrayList<CydarioEntity> getModuleChildren() {
        return this.children;
    }

    public int getNumberOfItems() {
        return this.children.size();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeTypedList(this.children);
        parcel.writeString(this.type);
    }

    private CategoryPlaylist() {
        this.type = "CategoryPlaylist";
    }

    /**
     * this() sets the CategoryPlaylist tag first, and the string read after the children then
     * replaces it. children is null if a null list was parcelled, and getNumberOfItems then
     * throws.
     */
    private CategoryPlaylist(Parcel parcel) {
        this();
        this.children = parcel.createTypedArrayList(CydarioEntity.CREATOR);
        this.type = parcel.readString();
    }
}
