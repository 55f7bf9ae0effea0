/*
 * A single tappable module entry that carries a URL and an optional image, with no children. The
 * public constructor sets the type to "Link" and wraps the given title in a TranslateObject. The
 * Parcel round trip keeps only the image, the URL and the type.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.model.TranslateObject;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

/**
 * Extends the raw Module type, so getModuleChildren returns a raw ArrayList.
 */
public class Link extends Module implements Parcelable {

    private String image;
    private String inputUrl;

    public Link(String title, String inputUrl)
    {
        this.type = "Link";
        // The title goes in as the second TranslateObject argument, with an empty string as the
        // first.
        this.title = new TranslateObject("", title);
        this.inputUrl = inputUrl;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them: image, inputUrl, type. The
     * title is not in the parcel, so a rebuilt Link keeps whatever title Module gives it by
     * default.
     */
    private Link(Parcel in) {
        this.image = in.readString();
        this.inputUrl = in.readString();
        this.type = in.readString();
    }

    @Override
    public int getNumberOfItems() {
        // A Link is always one item, with no child list.
        return 1;
    }

    @Override
    public ArrayList getModuleChildren() {
        return null;
    }

    public String getInputUrl() {
        return inputUrl;
    }

    @Override
    public Model getModel(int position) {
        return this;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null image or URL values go through writeString and readString as null.
        dest.writeString(this.image);
        dest.writeString(this.inputUrl);
        dest.writeString(this.type);
    }

    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
