/*
 * Concrete parcelable content item whose fields all live in ContentItemBase; CREATOR lets Parcel
 * readers such as CollectionModule rebuild instances.
 */
package collection;

import android.os.Parcel;

public class ContentItem extends ContentItemBase {
    public static final ContentItemCreator CREATOR = new ContentItemCreator();

    public ContentItem() {
    }

    public ContentItem(String image, String title, String subtitle, String contentType) {
        super(image, title, subtitle, contentType);
    }

    public ContentItem(Parcel parcel) {
        super(parcel);
    }
}
