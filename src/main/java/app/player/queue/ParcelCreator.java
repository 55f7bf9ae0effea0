/*
 * Rebuilds EntityQueue instances from a Parcel through EntityQueue's Parcel constructor, as
 * Android's Parcelable mechanism requires.
 */
package app.player.queue;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new EntityQueue(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        return new EntityQueue[n];
    }
}
