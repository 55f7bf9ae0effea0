package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.app.modules.internal.CategoryTopChannelMoreEntity;
import com.cydario.app.modules.internal.CategoryTopChannelMoreListHeaderEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lays channels out as a header row, the channels, and a "show more" row at position
 * visibleNumberOfItems, or right after the last channel when fewer channels came.
 */
public final class CategoryTopChannelMoreList extends ChannelList implements Parcelable {

    /**
     * Exposes the private CREATOR.
     */
    public static final Companion Companion = new Companion(null);
    private static final Parcelable.Creator<CategoryTopChannelMoreList> CREATOR = new Parcelable.Creator<CategoryTopChannelMoreList>() {
        public CategoryTopChannelMoreList createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new CategoryTopChannelMoreList(source, null);
        }

        public CategoryTopChannelMoreList[] newArray(int i) {
            return new CategoryTopChannelMoreList[i];
        }
    };
    private String categoryId = "";
    private String categoryName = "";

    public CategoryTopChannelMoreList(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    /**
     * Position 0 is the header and the last row (visibleNumberOfItems, or the row after the last
     * channel when fewer channels came) is "show more". Every other
     * position maps to children[i - 1] because of the header offset.
     */
    public Model getModel(int i) {
        if (i == 0) {
            return new CategoryTopChannelMoreListHeaderEntity(this.categoryName, this.contentType);
        }
        if (shouldShowMoreForPosition(i)) {
            return new CategoryTopChannelMoreEntity(this.categoryId, this.categoryName);
        }
        ArrayList arrayList = this.children;
        Intrinsics.checkNotNull(arrayList);
        Object obj = arrayList.get(i - 1);
        Intrinsics.checkNotNullExpressionValue(obj, "children!![position - 1]");
        return (Model) obj;
    }

    public int getNumberOfItems() {
        // Header row plus the channels plus a "show more" row, capped by the visible count
        if (this.children.size() > 0) {
            // For example, 10 channels with 6 visible gives min(12, 7) = 7 rows: the header,
            // channels 0..4 at positions 1..5, and "show more" at 6. An empty list gives no rows,
            // not even the header.
            return Math.min(this.children.size() + 2, this.visibleNumberOfItems + 1);
        }
        return 0;
    }

    public final void setCategoryId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.categoryId = str;
    }

    public final void setCategoryName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.categoryName = str;
    }

    public final boolean shouldShowMoreForPosition(int i) {
        return i == Math.min(this.visibleNumberOfItems, this.children.size() + 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeTypedList(this.children);
        parcel.writeString(this.type);
        parcel.writeString(this.categoryId);
        parcel.writeString(this.categoryName);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Parcelable.Creator<com.cydario.app.modules.CategoryTopChannelMoreList> getCREATOR() {
            return com.cydario.app.modules.CategoryTopChannelMoreList.CREATOR;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private CategoryTopChannelMoreList() {
        this.type = "CategoryTopChannelMoreList";
        // With 6 visible: one header, five channels, then "show more".
        this.visibleNumberOfItems = 6;
    }

    public CategoryTopChannelMoreList(ArrayList<ChannelEntity> arrayList) {
        this();
        Intrinsics.checkNotNullParameter(arrayList, "children");
        this.children = arrayList;
    }

    private CategoryTopChannelMoreList(Parcel parcel) {
        this();
        // Reads children, type, category id and category name, the order writeToParcel uses.
        ArrayList arrayList = new ArrayList();
        parcel.readTypedList(arrayList, ChannelEntity.CREATOR);
        this.children = arrayList;
        this.type = parcel.readString();
        this.categoryId = parcel.readString();
        this.categoryName = parcel.readString();
    }
}
