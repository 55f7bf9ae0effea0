/*
 * Module with type "RssImportPending" that carries a show title and an image URL and stands as its
 * own single item with no children. getShowName and getUrl return those two strings as given.
 * writeToParcel first lets the Module parent write its data, then writes the title and the URL.
 * The Parcel constructor reads a title and a URL.
 */
package com.cydario.app.modules.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class RssImportPending extends Module implements Parcelable {
    public static final Parcelable.Creator<RssImportPending> CREATOR = new Parcelable.Creator<RssImportPending>() {
        @Override
        public RssImportPending createFromParcel(Parcel parcel) {
            return new RssImportPending(parcel);
        }

        @Override
        public RssImportPending[] newArray(int i) {
            return new RssImportPending[i];
        }
    };
    private String imageUrl;
    private String title;

    public RssImportPending(String str, String str2) {
        this.type = "RssImportPending";
        this.title = str;
        this.imageUrl = str2;
    }

    /**
     * Returns the first constructor argument, stored in title.
     */
    public String getShowName() {
        return this.title;
    }

    /**
     * Returns the second constructor argument, stored in imageUrl.
     */
    public String getUrl() {
        return this.imageUrl;
    }

    @Override
    public Model getModel(int i) {
        return this;
    }

    @Override
    public int getNumberOfItems() {
        return 1;
    }

    @Override
    public ArrayList getModuleChildren() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.title);
        parcel.writeString(this.imageUrl);
    }

    public RssImportPending(Parcel parcel) {
        this.title = parcel.readString();
        this.imageUrl = parcel.readString();
    }
}
