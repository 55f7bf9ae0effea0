/*
 * Holds a list of channel collections with a title, a subtitle and a selected page, as one module
 * item that can be sent through a Parcel. Its only constructor is private and reads from a Parcel,
 * so instances are made through the nested CREATOR class. Only the children, the selected page and
 * the type go into the parcel. Title and subtitle are inherited fields that this class reads but
 * never sets.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.model.TranslateObject;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;
import java.util.List;

public final class HorizontalChannelCollection extends Module<ChannelCollection>
        implements Parcelable {
    @Override
    public final int getNumberOfItems() {
        // The count is 1 when the list exists, even if it is empty, and 0 when it is null.
        return children != null ? 1 : 0;
    }

    @Override
    public final ArrayList<ChannelCollection> getModuleChildren() {
        return children;
    }

    @Override
    public final Model getModel(int position) {
        return this;
    }

    public final TranslateObject getTitle() {
        return this.title;
    }


    public final TranslateObject getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The raw List cast lets the typed list pass to writeTypedList. The list must be written
        // before the page and type, to match the constructor's read order.
        dest.writeTypedList((List)this.children);
        dest.writeInt(this.selectedPage);
        dest.writeString(this.type);
    }

    /**
     * The nested class below has a private constructor, so this field holds its only instance.
     * Android finds it by the field name CREATOR.
     */
    public static final HorizontalChannelCollection.CREATOR CREATOR = new HorizontalChannelCollection.CREATOR();

    private int selectedPage;

    public final int getSelectedPage() {
        return this.selectedPage;
    }

    public final void setSelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
    }

    private ArrayList<ChannelCollection> children;

    @SuppressWarnings("unchecked")
    private HorizontalChannelCollection(Parcel in) {
        // A null list written by writeToParcel comes back as null here, which keeps
        // getNumberOfItems at 0.
        this.children = in.createTypedArrayList(ChannelCollection.CREATOR);
        this.selectedPage = in.readInt();
        this.type = in.readString();
    }

    /**
     * The nested class is named CREATOR, so the static field of that name has this type.
     */
    public static final class CREATOR implements Parcelable.Creator<HorizontalChannelCollection>
    {
        private CREATOR()
        {
        }

        @Override
        public final HorizontalChannelCollection createFromParcel(Parcel source)
        {
            return new HorizontalChannelCollection(source);
        }

        @Override
        public final HorizontalChannelCollection[] newArray(int size)
        {
            return new HorizontalChannelCollection[size];
        }
    }
}
