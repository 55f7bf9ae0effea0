/*
 * Declares a binder interface with one remote call that passes an integer code and a Bundle.
 */
package c2.a.b.b;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public abstract interface b
  extends IInterface
{
  public abstract void Y4(int paramInt, Bundle paramBundle)
    throws RemoteException;
}
