/*
 * A parcelable module whose items are the CydarioEntity entries of its public children list, one
 * item per entry, with an optional list of module errors kept alongside. Only the children and the
 * type tag are parcelled, so the errors do not travel with a parcelled copy.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.app.modules.internal.CydarioModuleErrors;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;

import java.util.ArrayList;

public class CydarioList extends com.cydario.playerapi.modules.Module implements Parcelable {

    public static final Parcelable.Creator<CydarioList> CREATOR = new Parcelable.Creator<CydarioList>() {
        public CydarioList createFromParcel(Parcel parcel) {
            return new CydarioList(parcel);
        }

        public CydarioList[] newArray(int i) {
            return new CydarioList[i];
        }
    };
    public ArrayList<CydarioEntity> children;
    private ArrayList<CydarioModuleErrors> errors;

    /**
     * Creates an empty list on first access when none was given. Callers therefore always get a
     * list they can add to, and later calls see that same list.
     */
    public ArrayList<CydarioModuleErrors> getErrors() {
        if (this.errors == null) {
            this.errors = new ArrayList<>();
        }
        return this.errors;
    }

    public Model getModel(int i) {
        return this.children.get(i);
    }

    public ArrayList<CydarioEntity> getModuleChildren() {
        return this.children;
    }

    /**
     * Throws if children is null, which is the case after the no-argument constructor until
     * children is assigned.
     */
    public int getNumberOfItems() {
        return this.children.size();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.children);
        parcel.writeString(this.type);
    }

    public CydarioList() {
    }

    public CydarioList(ArrayList<CydarioEntity> arrayList) {
        this();
        this.children = arrayList;
    }

    public CydarioList(ArrayList<CydarioEntity> arrayList, ArrayList<CydarioModuleErrors> arrayList2) {
        this(arrayList);
        this.errors = arrayList2;
    }

    private CydarioList(Parcel parcel) {
        this.children = parcel.createTypedArrayList(CydarioEntity.CREATOR);
        this.type = parcel.readString();
    }
}
