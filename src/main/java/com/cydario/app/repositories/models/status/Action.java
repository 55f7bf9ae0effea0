/*
 * A parcelable pair of strings, name then target, written and read in that fixed order so a
 * parceled Action comes back with the same fields.
 */
package com.cydario.app.repositories.models.status;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A button of the kill-switch dialog: its label and the url it opens.
 */
public class Action implements Parcelable {

    private String name;
    private String target;

    public static final Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel source) {
            return new Action(source);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    /**
     * Leaves both fields null; no setters exist here.
     */
    public Action() {
    }

    /**
     * Reads in writeToParcel's order, name first and then target; swapping either side would swap
     * label and url.
     */
    public Action(Parcel in) {
        this.name = in.readString();
        this.target = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.target);
    }
}
