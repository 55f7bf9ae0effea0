/*
 * Exposes Cydario entities as a Module in which each position maps to the child at the same index,
 * with the visible count optionally capped by visibleNumberOfItems. It travels through a Parcel as
 * a typed list followed by the type string.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class SimpleCydarioList extends Module implements Parcelable {

    private ArrayList<CydarioEntity> children;

    @Override
    public Model getModel(int position) {
        return children.get(position);
    }

    @Override
    public ArrayList<CydarioEntity> getModuleChildren() {
        return children;
    }

    @Override
    public int getNumberOfItems() {
        // A value of -1 means no cap. Any other value limits the count: for example, 12 children
        // with a cap of 5 gives 5, and 3 children with a cap of 5 gives 3.
        if(visibleNumberOfItems != -1) {
            return Math.min(children.size(), visibleNumberOfItems);
        } else {
            return children.size();
        }
    }

    public static final Creator<SimpleCydarioList> CREATOR
            = new Creator<SimpleCydarioList>() {
        public SimpleCydarioList createFromParcel(Parcel in) {
            return new SimpleCydarioList(in);
        }

        public SimpleCydarioList[] newArray(int size) {
            return new SimpleCydarioList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(children);
        dest.writeString(type);
    }

    public SimpleCydarioList() {}

    public SimpleCydarioList(ArrayList<CydarioEntity> children) {
        // The module keeps the caller's list object itself, so later changes to that list show
        // through it. The no-arg constructor sets neither children nor type.
        this.children = children;
        type = "SimpleCydarioList";
    }

    /**
     * Reads children, then type, in the order writeToParcel writes them. CydarioEntity.CREATOR
     * rebuilds each item.
     */
    private SimpleCydarioList(Parcel in) {
        this.children = in.createTypedArrayList(CydarioEntity.CREATOR);
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
