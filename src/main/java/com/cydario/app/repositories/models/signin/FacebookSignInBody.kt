/*
 * Holds a Facebook sign-in request as a Parcelable tagged with the FACEBOOK next-action type; the
 * parcel constructor must read the three fields in the order writeToParcel writes them, and
 * CREATOR rebuilds instances through it.
 */
package com.cydario.app.repositories.models.signin

import android.os.Parcel
import android.os.Parcelable

data class FacebookSignInBody(
        private val access_token: String?,
        private val providerIdentifier: String?,
        private val year: Int?
) : NextAction(NextAction.Type.FACEBOOK), Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?)

    /**
     * Sits outside the constructor, so equals, hashCode, copy and the parcel all ignore it, and it
     * reads back null after unparceling.
     */
    var consented: Boolean? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(providerIdentifier)
        parcel.writeValue(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FacebookSignInBody> {
        override fun createFromParcel(parcel: Parcel): FacebookSignInBody {
            return FacebookSignInBody(parcel)
        }

        override fun newArray(size: Int): Array<FacebookSignInBody?> {
            return arrayOfNulls(size)
        }
    }
}
