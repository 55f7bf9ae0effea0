/*
 * Local binder side of the result-receiver interface, wrapping an e and registering itself under
 * the interface descriptor. On transaction 1 it unpacks an int code and an optional Bundle, then
 * forwards both through Y4 to the wrapped e's a method. Code 1598968902 is answered by writing the
 * descriptor into the reply, and any other code goes to Binder's default handling.
 */
package c2.a.b.b;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

public class d
  extends Binder
  implements b
{
  public static final int f = 0;
  public final e e;
  
  public d(e paramReceiver)
  {
    e = paramReceiver;
    // attachInterface makes queryLocalInterface on this binder return this object in the same
    // process, which lets e's Parcel constructor use it directly.
    attachInterface(this, "android.support.v4.os.IResultReceiver");
  }
  
  @Override
  public IBinder asBinder()
  {
    return this;
  }
  
  @Override
  public void Y4(int paramInt, Bundle paramBundle)
  {
    // Throws NullPointerException if the constructor was given null, before any result is
    // delivered.
    Objects.requireNonNull(e);
    // In e itself a has an empty body, so results only take effect where a subclass overrides it.
    e.a(paramInt, paramBundle);
  }
  
  @Override
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    if (paramInt1 != 1)
    {
      if (paramInt1 != 1598968902) {
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      }
      paramParcel2.writeString("android.support.v4.os.IResultReceiver");
    }
    else
    {
      paramParcel1.enforceInterface("android.support.v4.os.IResultReceiver");
      int i = paramParcel1.readInt();
      Bundle localBundle;
      // A leading int flag says whether a Bundle follows, and zero means the sender passed null.
      if (paramParcel1.readInt() != 0) {
        localBundle = (Bundle)Bundle.CREATOR.createFromParcel(paramParcel1);
      } else {
        localBundle = null;
      }
      Y4(i, localBundle);
    }
    // Both handled codes report the transaction as consumed.
    return true;
  }
}
