/*
 * Immutable value that pairs a consent error with the Google sign-in body it came from, as one
 * ConsentResult outcome. The constructor throws on a null error or a null body. equals, hashCode
 * and toString are all built from these two fields, so two instances holding equal errors and
 * equal bodies compare equal and hash alike.
 */
package app.deeplink;

import com.cydario.app.repositories.models.signin.GoogleSignInBody;
import com.cydario.base.errors.UserConsentError;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFailed extends ConsentResult {
    public final GoogleSignInBody body;
    public final UserConsentError error;

    public ConsentFailed(UserConsentError userConsentError, GoogleSignInBody googleSignInBody) {
        // Passes a null marker up the chain; the marker parameter only separates this
        // constructor's signature and carries no data.
        super(null);
        Intrinsics.checkNotNullParameter(userConsentError, "error");
        Intrinsics.checkNotNullParameter(googleSignInBody, "body");
        this.error = userConsentError;
        this.body = googleSignInBody;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConsentFailed) {
                ConsentFailed consentFailed = (ConsentFailed) obj;
                if (Intrinsics.areEqual(this.error, consentFailed.error) && Intrinsics.areEqual(this.body, consentFailed.body)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UserConsentError userConsentError = this.error;
        int i = 0;
        // Error hash times 31, plus body hash. For example, hashes 3 and 5 give 3 * 31 + 5 = 98.
        // Equal objects under equals above always get equal values.
        int hashCode = (userConsentError != null ? userConsentError.hashCode() : 0) * 31;
        GoogleSignInBody googleSignInBody = this.body;
        if (googleSignInBody != null) {
            i = googleSignInBody.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConsentFailed(error=");
        sb.append(this.error);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(")");
        return sb.toString();
    }
}
