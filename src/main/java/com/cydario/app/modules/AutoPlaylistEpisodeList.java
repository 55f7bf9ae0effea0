/*
 * Represents an automatically built playlist of episodes as one parcelable module item. The
 * CydarioEntity children are kept in a mutable field. Title, subtitle and description fall back to
 * fixed string resources when the base module or the translated description yields nothing.
 * getModel returns the module itself and getNumberOfItems returns one, so a consumer renders the
 * whole playlist as one element rather than one row per child. Parcelling carries only the
 * children and the type tag, so a copy rebuilt through CREATOR has a null description.
 */
package com.cydario.app.modules;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.model.TranslateObject;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutoPlaylistEpisodeList extends com.cydario.playerapi.modules.Module<CydarioEntity> implements Parcelable {

    /**
     * Android looks up the Parcelable creator by its field name. It builds instances through the
     * marker constructor, which forwards to the private parcel constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private ArrayList<CydarioEntity> children = new ArrayList<>();
    private TranslateObject description;

    public AutoPlaylistEpisodeList(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public final ArrayList<CydarioEntity> getChildren() {
        return this.children;
    }

    public final TranslateObject getDescription() {
        return this.description;
    }

    public ArrayList<CydarioEntity> getModuleChildren() {
        return this.children;
    }

    public String getSubtitle(Context context) {
        String subtitle = super.getSubtitle(context);
        CharSequence charSequence = subtitle;
        // The resource subtitle replaces the base subtitle only when that is null or empty. With a
        // null context the value stays null, and the check below then throws.
        if (charSequence == null || charSequence.length() == 0) {
            subtitle = context != null ? context.getString(R.string.auto_playlist_subtitle) : null;
        }
        Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
        return subtitle;
    }

    public String getTitle(Context context) {
        String title = super.getTitle(context);
        CharSequence charSequence = title;
        // Same fallback as getSubtitle: an empty or null base title becomes the resource title. A
        // missing context leaves null, which makes the next check throw.
        if (charSequence == null || charSequence.length() == 0) {
            title = context != null ? context.getString(R.string.auto_playlist_title) : null;
        }
        Intrinsics.checkNotNullExpressionValue(title, "title");
        return title;
    }

    public final void setChildren(ArrayList<CydarioEntity> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.children = arrayList;
    }

    public final void setDescription(TranslateObject translateObject) {
        this.description = translateObject;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeTypedList(this.children);
        parcel.writeString(this.type);
    }

    public static final class CREATOR implements Parcelable.Creator<com.cydario.app.modules.AutoPlaylistEpisodeList> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public com.cydario.app.modules.AutoPlaylistEpisodeList createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            return new com.cydario.app.modules.AutoPlaylistEpisodeList(parcel, null);
        }

        public com.cydario.app.modules.AutoPlaylistEpisodeList[] newArray(int i) {
            return new com.cydario.app.modules.AutoPlaylistEpisodeList[i];
        }
    }

    public AutoPlaylistEpisodeList() {
        this.type = "AutoPlaylistEpisodeList";
    }

    /**
     * Returns the translated description when it is non-empty, otherwise the resource description.
     * With no context it returns an empty string, so the result is never null.
     */
    public final String getDescription(Context context) {
        TranslateObject translateObject = this.description;
        String str = null;
        String translate = translateObject != null ? translateObject.translate(context) : null;
        String str2 = translate;
        if (!(str2 == null || str2.length() == 0)) {
            return translate;
        }
        if (context != null) {
            str = context.getString(R.string.auto_playlist_description);
        }
        if (str != null) {
            return str;
        }
        return "";
    }

    public Model getModel(int i) {
        return this;
    }

    public int getNumberOfItems() {
        return 1;
    }

    public AutoPlaylistEpisodeList(ArrayList<CydarioEntity> arrayList) {
        this();
        Intrinsics.checkNotNullParameter(arrayList, "children");
        this.children = arrayList;
    }

    /**
     * Reads children and then type, the order writeToParcel writes them. A null list from the
     * parcel becomes an empty list, so children stays non-null. this() runs first, but the
     * parcelled value then replaces its type tag.
     */
    private AutoPlaylistEpisodeList(Parcel parcel) {
        this();
        ArrayList<CydarioEntity> createTypedArrayList = parcel.createTypedArrayList(CydarioEntity.CREATOR);
        if (createTypedArrayList == null) {
            createTypedArrayList = new ArrayList<>();
        }
        this.children = createTypedArrayList;
        this.type = parcel.readString();
    }
}
