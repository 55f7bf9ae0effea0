/*
 * Carries a featured entry's image, description, author and name together with a list of
 * CydarioEntity children, and presents the whole spotlight as a single module item. The strings
 * are fixed at construction, and only the children can be replaced. writeToParcel writes the four
 * strings in the order image, description, author, name and then the children, and the parcel
 * constructor reads them in that same order.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CydarioSpotlight extends com.cydario.playerapi.modules.Module<CydarioEntity> implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);
    private final String image;
    private final String author;
    private ArrayList<CydarioEntity> children;
    private final String name;
    private final String description;

    public CydarioSpotlight(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public Model getModel(int i) {
        return this;
    }

    /**
     * Always one item, whatever the number of children, and getModel hands back the spotlight
     * itself.
     */
    public int getNumberOfItems() {
        return 1;
    }

    public final String getAuthor() {
        return this.author;
    }

    /**
     * Returns the first child, or null when the list is null or empty.
     */
    public final CydarioEntity getChannel() {
        Collection collection = this.children;
        if (!(collection == null || collection.isEmpty())) {
            ArrayList<CydarioEntity> arrayList = this.children;
            if (arrayList != null) {
                return arrayList.get(0);
            }
            return null;
        }
        return null;
    }

    public final ArrayList<CydarioEntity> getChildren() {
        return this.children;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImage() {
        return this.image;
    }

    public ArrayList<CydarioEntity> getModuleChildren() {
        return this.children;
    }

    public final String getName() {
        return this.name;
    }

    public final void setChildren(ArrayList<CydarioEntity> arrayList) {
        this.children = arrayList;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each write is skipped when parcel is null. The order must stay aligned with the argument
     * order of the parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            parcel.writeString(this.image);
        }
        if (parcel != null) {
            parcel.writeString(this.description);
        }
        if (parcel != null) {
            parcel.writeString(this.author);
        }
        if (parcel != null) {
            parcel.writeString(this.name);
        }
        if (parcel != null) {
            parcel.writeTypedList(this.children);
        }
    }

    public static final class CREATOR implements Parcelable.Creator<com.cydario.app.modules.CydarioSpotlight> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public com.cydario.app.modules.CydarioSpotlight createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new com.cydario.app.modules.CydarioSpotlight(parcel, null);
        }

        public com.cydario.app.modules.CydarioSpotlight[] newArray(int i) {
            return new com.cydario.app.modules.CydarioSpotlight[i];
        }
    }

    /**
     * Takes the parameters in the order image, description, author, name, and stores the children
     * list as given.
     */
    public CydarioSpotlight(String str, String str2, String str3, String str4, ArrayList<CydarioEntity> arrayList) {
        this.image = str;
        this.description = str2;
        this.author = str3;
        this.name = str4;
        this.children = arrayList;
    }

    /**
     * Java evaluates arguments left to right, so the reads land as image, description, author,
     * name and then the children list. This matches the parameter order of the public constructor
     * and the order writeToParcel writes.
     */
    private CydarioSpotlight(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.createTypedArrayList(CydarioEntity.CREATOR));
    }
}
