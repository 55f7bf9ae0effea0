package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;

import java.util.ArrayList;

public class PopularCydarioList extends CydarioList implements Parcelable {

    private PopularCydarioList() {
        super();
        type = "PopularCydarioList";
    }

    public PopularCydarioList(ArrayList<CydarioEntity> children) {
        this();
        this.children = children;
    }

    private PopularCydarioList(Parcel in) {
        // writeList stores each element with its class name, and CydarioEntity's class loader
        // resolves that class on reading. Read order matches writeToParcel: children, then type.
        children = in.readArrayList(CydarioEntity.class.getClassLoader());
        type = in.readString();
    }


    //region Parcelable

    public static final Creator<PopularCydarioList> CREATOR = new Creator<PopularCydarioList>() {
        @Override
        public PopularCydarioList createFromParcel(Parcel in) {
            return new PopularCydarioList(in);
        }

        @Override
        public PopularCydarioList[] newArray(int size) {
            return new PopularCydarioList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(children);
        parcel.writeString(type);
    }

    //endregion

}
