/*
 * Exposes a list of cydario entities as a module with one item per entity. It is built either from
 * a given list or from a Parcel, where the children are written before the type tag and read back
 * in that order.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class DownloadList extends Module implements Parcelable {

    private ArrayList<CydarioEntity> children;

    /**
     * The only public constructor, so a fresh instance carries both the DownloadList tag and the
     * given list.
     */
    public DownloadList(ArrayList<CydarioEntity> children) {
        type = "DownloadList";
        this.children = children;
    }

    private DownloadList(Parcel in) {
        children = in.createTypedArrayList(CydarioEntity.CREATOR);
        type = in.readString();
    }

    @Override
    public Model getModel(int position) {
        return children.get(position);
    }

    @Override
    public ArrayList getModuleChildren() {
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

    public static final Creator<DownloadList> CREATOR = new Creator<DownloadList>() {
        @Override
        public DownloadList createFromParcel(Parcel in) {
            return new DownloadList(in);
        }

        @Override
        public DownloadList[] newArray(int size) {
            return new DownloadList[size];
        }
    };

}
