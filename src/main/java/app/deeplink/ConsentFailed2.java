/*
 * Immutable state holding a consent error together with the sign-in body it applies to. Equality,
 * hash and text form all use both fields.
 */
package app.deeplink;

import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.base.errors.UserConsentError;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFailed2 extends ContentState2 {
  public final UserConsentError error;
  public final FacebookSignInBody body;

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ConsentFailed2) {
          ConsentFailed2 that = (ConsentFailed2)other;
          // areEqual treats two nulls as equal and otherwise calls equals.
          if (Intrinsics.areEqual(this.error, that.error) && Intrinsics.areEqual(this.body, that.body)) {
              return true;
          }
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    UserConsentError error = this.error;
      int result;
      int bodyHash = 0;
    if (error != null) {
      result = error.hashCode();
    } else {
      result = 0;
    }

    // The hash is 31 times the error hash plus the body hash. For example, hashes 2 and 5 give 67.
    // A null field counts as 0, although the constructor rejects nulls.
    result *= 31;
    FacebookSignInBody body = this.body;
    if (body != null) {
      bodyHash = body.hashCode();
    }

    return result + bodyHash;
  }

  @Override
  public String toString() { return "ConsentFailed(error=" + this.error + ", body=" + this.body + ")"; }

  public ConsentFailed2(UserConsentError error, FacebookSignInBody body) {
    super(null);
    // Either null argument throws at construction.
    Intrinsics.checkNotNullParameter(error, "error");
    Intrinsics.checkNotNullParameter(body, "body");
    this.error = error;
    this.body = body;
  }
}
