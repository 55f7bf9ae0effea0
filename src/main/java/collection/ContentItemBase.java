/*
 * Base model for a content card holding image, title, subtitle and content type strings, readable
 * through getters and not changed after construction. The Parcel constructor and writeToParcel
 * move the four strings in one shared order, so a subclass that parcels more data must append it
 * after them on both sides.
 */
package collection;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.base.Model;

public abstract class ContentItemBase extends Model implements Parcelable {
    private String contentType;
    private String image;
    private String subtitle;
    private String title;

    public int describeContents() {
        return 0;
    }

    /**
     * The no-argument form leaves all four strings null.
     */
    public ContentItemBase() {
    }

    public ContentItemBase(String image, String title, String subtitle, String contentType) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.contentType = contentType;
    }

    public ContentItemBase(Parcel parcel) {
        this.image = parcel.readString();
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.contentType = parcel.readString();
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.image);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.contentType);
    }
}
