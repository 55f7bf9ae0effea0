/*
 * Unmarshals Chapters for Parcelable through Chapter's Parcel constructor and allocates typed
 * Chapter arrays of the requested size.
 */
package app.cast.audio;

import android.os.Parcel;
import android.os.Parcelable;

public class ChapterCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel)  {
                return new Chapter(parcel);
            }
            @Override
            public Object[] newArray(int size)  {
                return new Chapter[size];
            }
}
