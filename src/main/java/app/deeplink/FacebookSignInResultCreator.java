/*
 * Parcelable creator that rebuilds FacebookSignInResultData by reading two strings in the order
 * writeToParcel writes them: the access token, then the provider id.
 */
package app.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookSignInResultCreator implements Parcelable.Creator<SignInViewModel.FacebookSignInResultData> {

    @Override
    public SignInViewModel.FacebookSignInResultData createFromParcel(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        return new SignInViewModel.FacebookSignInResultData(in.readString(), in.readString());
    }

    @Override
    public SignInViewModel.FacebookSignInResultData[] newArray(int size) {
        // Every slot of the new array starts as null.
        return new SignInViewModel.FacebookSignInResultData[size];
    }
}
