/*
 * Rebuilds GoogleSignInResultData from a Parcel by reading two strings in order. The side that
 * wrote the parcel must have written them in that same order.
 */
package app.deeplink;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PairCreator implements Parcelable.Creator {
  @Override public Object createFromParcel(Parcel in) {
    Intrinsics.checkNotNullParameter(in, "in");
    return new SignInViewModel.GoogleSignInResultData(in.readString(), in.readString());
  }

  /**
   * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
   */
  @Override public Object[] newArray(int size) { return new SignInViewModel.GoogleSignInResultData[size]; }
}
