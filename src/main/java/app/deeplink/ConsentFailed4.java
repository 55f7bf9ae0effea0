/*
 * Value type for a failed consent result that carries the consent error together with the Facebook
 * sign-in body, with value-based equals, hashCode and toString.
 */
package app.deeplink;

import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.base.errors.UserConsentError;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFailed4 extends ConsentResult {
    public final UserConsentError consentError;
    public final FacebookSignInBody signInBody;

    public ConsentFailed4(UserConsentError error, FacebookSignInBody body) {
        // The superclass gets null, and both arguments are null-checked right after and throw if
        // missing, so a finished instance holds two non-null fields.
        super(null);
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(body, "body");
        this.consentError = error;
        this.signInBody = body;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ConsentFailed4) {
            ConsentFailed4 consentFailed4 = (ConsentFailed4) obj;
            if (Intrinsics.areEqual(this.consentError, consentFailed4.consentError) && Intrinsics.areEqual(this.signInBody, consentFailed4.signInBody)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        UserConsentError error = this.consentError;
        int i = 0;
        // Combines as 31 * hash(error) + hash(body), so hashes 2 and 5 give 67; instances that are
        // equal by equals give equal hashes.
        int hashCode = (error != null ? error.hashCode() : 0) * 31;
        FacebookSignInBody body = this.signInBody;
        if (body != null) {
            i = body.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The output reads ConsentFailed(error=..., body=...) and uses each field's own toString.
        StringBuilder builder = new StringBuilder("ConsentFailed(error=");
        builder.append(this.consentError);
        builder.append(", body=");
        builder.append(this.signInBody);
        builder.append(")");
        return builder.toString();
    }
}
