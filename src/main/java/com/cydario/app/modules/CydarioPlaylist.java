/*
 * Presents a list of episode entities as a playlist module, with one item per episode. Each item
 * uses the same layout and is backed by the matching child entity. The module can be sent through
 * a Parcel, and it restores both the children and the type string.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.nativeapp.R;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.model.entities.CydarioEntity;

import java.util.ArrayList;
import java.util.List;

public class CydarioPlaylist extends com.cydario.playerapi.modules.Module implements Parcelable{

    private ArrayList<CydarioEntity> children;

    /**
     * The type is fixed to "CydarioPlaylist" and the children are copied into a new list, so later
     * changes to the caller's list do not change this module.
     */
    public CydarioPlaylist(List<CydarioEntity> children){
        this.type = "CydarioPlaylist";
        this.children = new ArrayList<>(children);
    }

    /**
     * Reads the fields in the order writeToParcel writes them, children first and type second; the
     * two must stay in step.
     */
    private CydarioPlaylist(Parcel in) {
        children = in.createTypedArrayList(CydarioEntity.CREATOR);
        type = in.readString();
    }

    @Override
    public int getNumberOfItems() {
        // One item per episode, so getModel accepts positions from 0 to size - 1 and an
        // out-of-range position fails in ArrayList.get.
        return children.size();
    }

    @Override
    public ArrayList getModuleChildren() {
        return children;
    }

    @Override
    public Model getModel(int position) {
        return children.get(position);
    }

    public int getLayoutForChild(int position) {
        return R.layout.entity_cydario_playlist;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(children);
        dest.writeString(type);
    }



    public static final Creator<CydarioPlaylist> CREATOR = new Creator<CydarioPlaylist>() {
        @Override
        public CydarioPlaylist createFromParcel(Parcel in) {
            return new CydarioPlaylist(in);
        }

        @Override
        public CydarioPlaylist[] newArray(int size) {
            return new CydarioPlaylist[size];
        }
    };
}
