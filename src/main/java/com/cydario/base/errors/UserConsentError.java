/*
 * Carries a consent demand from a server response as a parcelable exception. The JSON constructor
 * reads the status code and the "userConsent" object, requiresConsent decides from them whether
 * consent is needed, and writeToParcel and the Parcel constructor copy the same three fields in
 * the same order.
 */
package com.cydario.base.errors;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class UserConsentError extends Exception implements Parcelable {
    public int statusCode;
    public boolean showAgeConfirmation;
    public String consentText;

	/**
	 * The JSONObject constructor throws on malformed JSON. When "userConsent" is absent,
	 * showAgeConfirmation stays false and consentText stays null.
	 */
	public UserConsentError(int statusCode, String json) throws Exception {
        JSONObject jsonObject = new JSONObject(json);

        this.statusCode = statusCode;
        JSONObject userConsent = jsonObject.optJSONObject("userConsent");
        if (userConsent != null) {
            showAgeConfirmation = userConsent.optBoolean("showAgeConfirmation");
            consentText = userConsent.optString("consentText");
	    }
	}

	public boolean requiresConsent() {
        // Needs both status 418 and non-empty text, so 418 with a null or "" consentText gives
        // false.
        return statusCode == 418 && !TextUtils.isEmpty(consentText);
    }

    public static final Parcelable.Creator<UserConsentError> CREATOR = new Creator<UserConsentError>() {
        @Override public UserConsentError createFromParcel(Parcel source) {
            return new UserConsentError(source);
        }

        @Override public UserConsentError[] newArray(int size) {
            return new UserConsentError[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes only the three fields, not the exception message or stack trace, in the order the
     * Parcel constructor reads them back.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeInt(showAgeConfirmation ? 1 : 0);
        dest.writeString(consentText);
    }

    /**
     * statusCode stays 0 here, so requiresConsent is false for these objects.
     */
    public UserConsentError(boolean showAgeConfirmation, String consentText) {
        this.showAgeConfirmation = showAgeConfirmation;
        this.consentText = consentText;
    }

    public UserConsentError(Parcel source) {
        this.statusCode = source.readInt();
        // Reverses the 1/0 encoding from writeToParcel.
        this.showAgeConfirmation = source.readInt() == 1;
        this.consentText = source.readString();
    }
}
