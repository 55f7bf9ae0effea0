/*
 * Rebuilds sign-in result objects from a parcel and makes typed arrays of them, for Android's
 * Parcelable machinery.
 */
package app.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the two strings in the order writeToParcel writes them, idToken then id.
 */
public final class GoogleSignInResultCreator implements Parcelable.Creator<SignInViewModel.GoogleSignInResultData> {

    @Override
    public SignInViewModel.GoogleSignInResultData createFromParcel(Parcel in) {
        // Throws at once on a null parcel, before anything is read.
        Intrinsics.checkNotNullParameter(in, "in");
        // Java evaluates arguments left to right, so the first string read becomes the first
        // constructor argument.
        return new SignInViewModel.GoogleSignInResultData(in.readString(), in.readString());
    }

    @Override
    public SignInViewModel.GoogleSignInResultData[] newArray(int size) {
        return new SignInViewModel.GoogleSignInResultData[size];
    }
}
