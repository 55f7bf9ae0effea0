/*
 * Email sign-in request that can also travel between Android components as a Parcelable. Every
 * constructor chains to the no-arg one, so the inherited type is always EMAIL. Parceling covers
 * only year, gender and providerIdentifier, in that order; email, password and consented are left
 * out, so an instance recreated by CREATOR has them null.
 */
package com.cydario.app.repositories.models.signin;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmailSignInBody extends NextAction implements Parcelable {

    /**
     * Static field named CREATOR as Parcelable requires, built through the marker constructor.
     */
    public static final CREATOR CREATOR = new CREATOR((DefaultConstructorMarker)null);
    private String email;
    private String password;
    private String year;
    private String gender;
    private String providerIdentifier;
    /**
     * Boxed so it can stay unset (null) as well as true or false; only the setter assigns it.
     */
    private Boolean consented;

    public EmailSignInBody() {
        super(Type.EMAIL);
    }

    public final Boolean getConsented() {
        return this.consented;
    }

    public final void setConsented(Boolean consented) {
        this.consented = consented;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Write order here must match the read order in the Parcel constructor, or the values land in
     * the wrong fields.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.year);
        parcel.writeString(this.gender);
        parcel.writeString(this.providerIdentifier);
    }


    /**
     * Chains to this() first so type is EMAIL before the parcel values are read.
     */
    public EmailSignInBody(Parcel parcel) {
        this();
        this.year = parcel.readString();
        this.gender = parcel.readString();
        this.providerIdentifier = parcel.readString();
    }

    /**
     * Leaves year, gender, providerIdentifier and consented null; only email and password are
     * checked for null.
     */
    public EmailSignInBody(String email, String password) {
        this();
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
    }

    /**
     * All five strings are checked before any is assigned, so a null argument throws before these
     * fields are set.
     */
    public EmailSignInBody(String email, String password, String year, String gender, String providerIdentifier) {
        this();
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(providerIdentifier, "providerIdentifier");
        this.email = email;
        this.password = password;
        this.year = year;
        this.gender = gender;
        this.providerIdentifier = providerIdentifier;
    }

    public static final class CREATOR implements Parcelable.Creator<EmailSignInBody> {
        public EmailSignInBody createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new EmailSignInBody(parcel);
        }

        /**
         * Returns an array of nulls of the requested size, as the Creator contract expects.
         */
        public EmailSignInBody[] newArray(int size) {
            return new EmailSignInBody[size];
        }

        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) { this(); }
    }
}
