/*
 * Holds a Google sign-in request as a Parcelable tagged with the GOOGLE next-action type; CREATOR
 * rebuilds it through the parcel constructor, which must read the four fields in writeToParcel's
 * order.
 */
package com.cydario.app.repositories.models.signin

import android.os.Parcel
import android.os.Parcelable

data class GoogleSignInBody(
        val access_token: String?,
        val gender: String?,
        val year: Int?,
        val providerIdentifier: String?
) : NextAction(NextAction.Type.GOOGLE), Parcelable {
    /**
     * The year goes through readValue so that a null written by writeValue comes back as null, not
     * zero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString())

    /**
     * Sits outside the constructor, so equality, copy and parceling skip it, and it is null after
     * unparceling.
     */
    var consented: Boolean? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(gender)
        parcel.writeValue(year)
        parcel.writeString(providerIdentifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoogleSignInBody> {
        override fun createFromParcel(parcel: Parcel): GoogleSignInBody {
            return GoogleSignInBody(parcel)
        }

        override fun newArray(size: Int): Array<GoogleSignInBody?> {
            return arrayOfNulls(size)
        }
    }
}
