/*
 * Parcelable creator that rebuilds an e through e's Parcel constructor and allocates arrays of e
 * for the framework.
 */
package c2.a.b.b;

import android.os.Parcel;
import android.os.Parcelable;

public class c
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return new e(paramParcel);
  }
  
  @Override
  public Object[] newArray(int paramInt)
  {
    return new e[paramInt];
  }
}
