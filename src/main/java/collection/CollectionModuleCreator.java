/*
 * Parcelable factory that rebuilds CollectionModule through its Parcel constructor and allocates
 * typed arrays of the requested length.
 */
package collection;

import android.os.Parcel;
import android.os.Parcelable;

public final class CollectionModuleCreator implements Parcelable.Creator<CollectionModule> {
    public CollectionModuleCreator() {
    }

    public CollectionModule createFromParcel(Parcel parcel) {
        return new CollectionModule(parcel);
    }

    public CollectionModule[] newArray(int i) {
        return new CollectionModule[i];
    }
}
