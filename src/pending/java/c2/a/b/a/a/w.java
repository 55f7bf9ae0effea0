/*
 * Abstract q implementation holding a g0 reference and two int fields, with one abstract method
 * that takes ParcelableVolumeInfo.
 */
package c2.a.b.a.a;

import android.support.v4.media.session.ParcelableVolumeInfo;

import d2.t.b.g0;

public abstract class w
  implements q
{
  public g0 c;
  public int a;
  public int b;
  
  public abstract void q(ParcelableVolumeInfo paramParcelableVolumeInfo);
}
