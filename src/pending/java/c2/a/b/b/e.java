/*
 * Parcelable result receiver that can cross processes as a binder. Writing it to a parcel creates
 * a d around itself the first time, then writes that binder. Reading it back gives the
 * same-process b directly, or else a new a built from the binder. b sends a code and Bundle
 * through that callback, while a is the hook that d calls when results arrive.
 */
package c2.a.b.b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

@SuppressLint("BanParcelableUsage")
public class e
  implements Parcelable
{
  public static final Parcelable.Creator<e> CREATOR = new c();
  /**
   * Null until the object is read from a parcel that holds a binder or is written to one;
   * writeToParcel sets it under this object's lock.
   */
  public b e;
  
  public e(Parcel paramParcel)
  {
    IBinder localIBinder = paramParcel.readStrongBinder();
    b localCallback;
    if (localIBinder == null) {
      localCallback = null;
    } else {
      // Use the local binder directly when it lives in this process, otherwise wrap it in a proxy
      IInterface localIInterface = localIBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
      if (localIInterface != null && localIInterface instanceof b) {
        localCallback = (b)localIInterface;
      } else {
        localCallback = new a(localIBinder);
      }
    }
    e = localCallback;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Empty hook called by d for incoming results; it does nothing unless overridden.
   */
  public void a(int paramInt, Bundle paramBundle) {}
  
  /**
   * Does nothing when no callback exists, and a RemoteException from the other side is caught and
   * dropped, so the caller sees no failure.
   */
  public void b(int paramInt, Bundle paramBundle)
  {
    b localCallback = e;
    if (localCallback != null) {
      try
      {
        localCallback.Y4(paramInt, paramBundle);
      }
      catch (RemoteException localRemoteException) {}
    }
  }
  
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // The lock makes concurrent writes create only one d, so every later write reuses the same
    // binder and the receiving side always sees one identity.
    synchronized (this)
    {
      if (e == null) {
        // Created only the first time, pointing back at this object so results sent through it
        // reach a here.
        e = new d(this);
      }
      paramParcel.writeStrongBinder(e.asBinder());
    }
  }
}
