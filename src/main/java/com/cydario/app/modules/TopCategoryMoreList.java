/*
 * Wraps a list of category entities as a module that shows as one item, and lets it travel through
 * a Parcel. The list is the only state. Whenever the list is present, getNumberOfItems and
 * getModel treat the module itself as that one item. writeToParcel and the Parcel constructor
 * carry just that list.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public final class TopCategoryMoreList extends Module<CategoryEntity> implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    private ArrayList<CategoryEntity> children;

    public TopCategoryMoreList(ArrayList<CategoryEntity> arrayList) {
        this.children = arrayList;
    }

    @Override
    public Model getModel(int i) {
        return this;
    }

    @Override
    public int getNumberOfItems() {
        // A null list counts as 0 items, and any list, even an empty one, counts as 1.
        return this.children != null ? 1 : 0;
    }

    @Override
    public ArrayList<CategoryEntity> getModuleChildren() {
        return this.children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final ArrayList<CategoryEntity> getChildren() {
        return this.children;
    }

    public final void setChildren(ArrayList<CategoryEntity> arrayList) {
        this.children = arrayList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.children);
    }

    public TopCategoryMoreList(Parcel parcel) {
        this(parcel.createTypedArrayList(CategoryEntity.CREATOR));
    }

    public TopCategoryMoreList() {
        // The cast picks the list constructor, because a bare null would match both the list
        // constructor and the Parcel constructor.
        this((ArrayList<CategoryEntity>) null);
    }

    public static final class CREATOR implements Parcelable.Creator<TopCategoryMoreList> {
        private CREATOR() {
        }

        @Override
        public TopCategoryMoreList createFromParcel(Parcel parcel) {
            return new TopCategoryMoreList(parcel);
        }

        @Override
        public TopCategoryMoreList[] newArray(int i) {
            return new TopCategoryMoreList[i];
        }
    }
}
