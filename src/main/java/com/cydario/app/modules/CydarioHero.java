/*
 * Holds a list of Cydario entities, a selected page number and the inherited type string, and can
 * be flattened into an Android Parcel and rebuilt from one. It counts as a single item whenever
 * its child list is set, and getModel returns the module itself for any position. Parcel writing
 * and reading follow one fixed order: children, then page, then type.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class CydarioHero extends Module<CydarioEntity> implements Parcelable
{
    public static final Creator<CydarioHero> CREATOR = new Creator<CydarioHero>() {
        @Override
        public CydarioHero createFromParcel(Parcel in) {
            return new CydarioHero(in);
        }

        @Override
        public CydarioHero[] newArray(int size) {
            return new CydarioHero[size];
        }
    };
    /**
     * Stays null unless the object came from a parcel, since no setter or public constructor
     * assigns it.
     */
    private ArrayList<CydarioEntity> children;
    private int selectedPage;

    public CydarioHero() {
        // Page 1 is the starting page for a new module.
        selectedPage = 1;
    }

    @Override
    public int getNumberOfItems() {
        // The module counts as one item, not one per child, so it is shown as a single entry
        // holding all its children.
        return this.children != null? 1: 0;
    }

    @Override
    public ArrayList<CydarioEntity> getModuleChildren() {
        return this.children;
    }

    public int getSelectedPage() {
        return this.selectedPage;
    }

    public void setSelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
    }

    @Override
    public Model getModel(int position) {
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the private constructor below. For example, swapping the
        // int and the string on one side only would make readInt consume the type's bytes.
        dest.writeTypedList(children);
        dest.writeInt(this.selectedPage);
        dest.writeString(this.type);
    }

    private CydarioHero(Parcel in) {
        // This value is replaced by the parcel's page on the next reads.
        selectedPage = 1;
        children = in.createTypedArrayList(CydarioEntity.CREATOR);
        selectedPage = in.readInt();
        type = in.readString();
    }
}
