/*
 * A content item holding a list of CydarioEntity children next to the image, title and subtitle
 * that ContentItem keeps, with the fixed kind "acasts" passed to the base. Items match the
 * children one by one. writeToParcel lets ContentItem write its own data before the children list,
 * and the parcel constructor reads in that order through super(parcel).
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import collection.ContentItem;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CydarioCollection extends ContentItem {

    public static final CREATOR CREATOR = new CREATOR(null);
    private ArrayList<CydarioEntity> children;

    /**
     * Sets no children, so getNumberOfItems returns 0, while getModel throws until setChildren is
     * called.
     */
    public CydarioCollection() {
    }

    public final ArrayList<CydarioEntity> getChildren() {
        return this.children;
    }

    /**
     * Throws when children is null or the index falls outside the list. A valid index returns that
     * child as a Model.
     */
    public Model getModel(int index) {
        ArrayList arrayList = this.children;
        Intrinsics.checkNotNull(arrayList);
        Object obj = arrayList.get(index);
        Intrinsics.checkNotNullExpressionValue(obj, "children!![position]");
        return (Model) obj;
    }

    public final ArrayList<CydarioEntity> getModuleChildren() {
        return this.children;
    }

    public int getNumberOfItems() {
        ArrayList arrayList = this.children;
        return arrayList != null ? arrayList.size() : 0;
    }

    /**
     * Accepts null, which puts the collection back into the state where the count is zero.
     */
    public final void setChildren(ArrayList<CydarioEntity> arrayList) {
        this.children = arrayList;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        super.writeToParcel(parcel, i);
        parcel.writeTypedList(this.children);
    }

    public static final class CREATOR implements Parcelable.Creator<com.cydario.app.modules.CydarioCollection> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public com.cydario.app.modules.CydarioCollection createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new com.cydario.app.modules.CydarioCollection(parcel);
        }

        public com.cydario.app.modules.CydarioCollection[] newArray(int i) {
            return new com.cydario.app.modules.CydarioCollection[i];
        }
    }

    public CydarioCollection(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.children = parcel.createTypedArrayList(CydarioEntity.CREATOR);
    }

    /**
     * The kind "acasts" goes to the base constructor before the null checks on image, title,
     * subtitle and children run, so a null argument throws afterwards.
     */
    public CydarioCollection(String str, String str2, String str3, ArrayList<CydarioEntity> arrayList) {
        super(str, str2, str3, "acasts");
        Intrinsics.checkNotNullParameter(str, "image");
        Intrinsics.checkNotNullParameter(str2, "title");
        Intrinsics.checkNotNullParameter(str3, "subtitle");
        Intrinsics.checkNotNullParameter(arrayList, "children");
        this.children = arrayList;
    }

    public int describeContents() {
        return 0;
    }
}
