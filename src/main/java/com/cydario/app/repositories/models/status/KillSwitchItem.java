/*
 * Parcelable entry holding a version string, a Description and a list of Action; KillSwitch
 * compares its version against the app's.
 */
package com.cydario.app.repositories.models.status;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class KillSwitchItem implements Parcelable {
    private String version;
    private Description description;
    private ArrayList<Action> actions;

    // Leaves every field null, including description, which getDescription dereferences.
    @SuppressWarnings("unused")
    public KillSwitchItem() {}

    public ArrayList<Action> getActions() {
        return actions;
    }

    // Delegates to Description.getDescription, so it yields the en text and throws if description
    // is null.
    public String getDescription() {
        return this.description.getDescription();
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order version, description, actions must match the Parcel constructor.
        dest.writeString(this.version);
        dest.writeParcelable(this.description, flags);
        dest.writeList(this.actions);
    }

    public KillSwitchItem(Parcel in) {
        this.version = in.readString();
        // Passes Description's class loader so the parcel can find its CREATOR.
        this.description = in.readParcelable(Description.class.getClassLoader());
        // readList fills an existing list, so it must be created first; a parceled item therefore
        // always comes back with a non-null actions list.
        this.actions = new ArrayList<>();
        in.readList(this.actions, Action.class.getClassLoader());
    }

    public static final Parcelable.Creator<KillSwitchItem> CREATOR = new Parcelable.Creator<KillSwitchItem>() {
        @Override
        public KillSwitchItem createFromParcel(Parcel source) {
            return new KillSwitchItem(source);
        }

        @Override
        public KillSwitchItem[] newArray(int size) {
            return new KillSwitchItem[size];
        }
    };
}
