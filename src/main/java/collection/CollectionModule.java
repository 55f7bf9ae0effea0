/*
 * A Module of ContentItem children shown as a horizontal collection list, which can be written to
 * and rebuilt from a Parcel. Only items, sortOrder and type cross the Parcel; title, subtitle and
 * contentType are set by the list constructor alone.
 */
package collection;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.model.TranslateObject;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public final class CollectionModule extends Module<ContentItem> implements Parcelable {
    public static final CollectionModuleCreator CREATOR = new CollectionModuleCreator();
    public ArrayList<ContentItem> items;
    public int sortOrder;

    public int describeContents() {
        return 0;
    }

    public CollectionModule(ArrayList<ContentItem> collection, TranslateObject title, TranslateObject subtitle, String contentType) {
        this.items = collection;
        this.type = "HorizontalCollectionList";
        this.title = title;
        this.subtitle = subtitle;
        this.contentType = contentType;
    }

    public CollectionModule(Parcel parcel) {
        this.items = parcel.createTypedArrayList(ContentItem.CREATOR);
        // Reads in the order writeToParcel writes: items, sort order, type; changing one order
        // without the other corrupts the read.
        this.sortOrder = parcel.readInt();
        this.type = parcel.readString();
    }

    /**
     * Counts the whole item list as one model: 1 whenever the list exists, whatever its size, and
     * 0 when it is null.
     */
    public int getNumberOfItems() {
        return this.items != null ? 1 : 0;
    }

    /**
     * Any index returns the module itself, which is the single model counted above.
     */
    public Model getModel(int i) {
        return this;
    }

    public ArrayList<ContentItem> getModuleChildren() {
        return this.items;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.items);
        parcel.writeInt(this.sortOrder);
        parcel.writeString(this.type);
    }
}
