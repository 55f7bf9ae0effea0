/*
 * Consent outcome holding the consent error together with the Google sign-in body of the attempt.
 * equals, hashCode and toString all use just these two fields.
 */
package app.deeplink;

import com.cydario.app.repositories.models.signin.GoogleSignInBody;
import com.cydario.base.errors.UserConsentError;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFailed3 extends ConsentResult2 {
    public final UserConsentError consentError;
    public final GoogleSignInBody signInBody;

    public ConsentFailed3(UserConsentError userConsentError, GoogleSignInBody googleSignInBody) {
        super(null);
        // Both values are required; a null in either one throws before any field is assigned.
        Intrinsics.checkNotNullParameter(userConsentError, "error");
        Intrinsics.checkNotNullParameter(googleSignInBody, "body");
        this.consentError = userConsentError;
        this.signInBody = googleSignInBody;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConsentFailed3) {
                ConsentFailed3 consentFailed3 = (ConsentFailed3) obj;
                return Intrinsics.areEqual(this.consentError, consentFailed3.consentError) && Intrinsics.areEqual(this.signInBody, consentFailed3.signInBody);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UserConsentError userConsentError = this.consentError;
        int i = 0;
        // Two-field hash: the error's hash times 31 plus the body's hash. For example, hashes 2
        // and 5 give 2*31+5 = 67.
        int hashCode = (userConsentError != null ? userConsentError.hashCode() : 0) * 31;
        GoogleSignInBody googleSignInBody = this.signInBody;
        if (googleSignInBody != null) {
            i = googleSignInBody.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = e2.c.b.a.Outlined.newStringBuilder("ConsentFailed(error=");
        sb.append(this.consentError);
        sb.append(", body=");
        sb.append(this.signInBody);
        sb.append(")");
        return sb.toString();
    }
}
