/*
 * Wraps Cydario search results as a CydarioList tagged "SearchCydarioList" and carries it through
 * an Android Parcel. The children are written as an untyped list and then the type string, and the
 * Parcel constructor reads them back in that same order.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;

import java.util.ArrayList;

public class SearchCydarioList extends CydarioList implements Parcelable {

    public static final Creator<SearchCydarioList> CREATOR
            = new Creator<SearchCydarioList>() {
        public SearchCydarioList createFromParcel(Parcel in) {
            return new SearchCydarioList(in);
        }

        public SearchCydarioList[] newArray(int size) {
            return new SearchCydarioList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(children);
        dest.writeString(type);
    }

    private SearchCydarioList() {
        super();
        type = "SearchCydarioList";
    }

    public SearchCydarioList(ArrayList<CydarioEntity> children) {
        this();
        this.children = children;
    }

    private SearchCydarioList(Parcel in) {
        // The class loader lets readArrayList rebuild the CydarioEntity items.
        this.children = in.readArrayList(CydarioEntity.class.getClassLoader());
        // This is read after the children, to match writeToParcel. Because this constructor does
        // not call this(), the type comes only from the parcel.
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
