/*
 * Placeholder module with type "Loading" whose items are a list of models. The default constructor
 * seeds one blank Model, so a fresh instance reports one item and getModel(0) returns it. The list
 * and the type go into a Parcel in that order.
 */
package com.cydario.app.modules.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class Loading extends Module implements Parcelable {
    public static final Parcelable.Creator<Loading> CREATOR = new Parcelable.Creator<Loading>() {
        @Override
        public Loading createFromParcel(Parcel parcel) {
            return new Loading(parcel);
        }

        @Override
        public Loading[] newArray(int i) {
            return new Loading[i];
        }
    };
    private ArrayList<Model> children;

    public Loading() {
        this.type = "Loading";
        this.children = new ArrayList<>();
        this.children.add(new Model());
    }

    @Override
    public Model getModel(int i) {
        // The index comes straight from the caller. Any value outside 0 to getNumberOfItems() - 1
        // throws IndexOutOfBoundsException.
        return this.children.get(i);
    }

    @Override
    public int getNumberOfItems() {
        return this.children.size();
    }

    @Override
    public ArrayList getModuleChildren() {
        return this.children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.children);
        parcel.writeString(this.type);
    }

    private Loading(Parcel parcel) {
        // readList fills an existing list, so one must be created first.
        this.children = new ArrayList<>();
        parcel.readList(this.children, Model.class.getClassLoader());
        this.type = parcel.readString();
    }
}
