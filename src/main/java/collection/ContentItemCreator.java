/*
 * Parcelable factory for Parcel reads of ContentItem lists: it calls ContentItem's Parcel
 * constructor or allocates a typed array.
 */
package collection;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContentItemCreator implements Parcelable.Creator<ContentItem> {
    public ContentItemCreator() {
    }

    public ContentItem createFromParcel(Parcel parcel) {
        return new ContentItem(parcel);
    }

    public ContentItem[] newArray(int i) {
        return new ContentItem[i];
    }
}
