/*
 * Value object for the sign-in outcome in which no account matches the chosen login platform. It
 * carries only that platform, so two instances are equal exactly when their platforms are equal,
 * and hashCode and toString are derived from the same field.
 */
package app.deeplink;

public final class AccountNotFound extends ImportState {
    public final SignInViewModel2.LoginPlatform loginPlatform;

    public AccountNotFound(SignInViewModel2.LoginPlatform loginPlatform) {
        super(null);
        // A null platform throws here before the field is set, so hashCode's zero branch is never
        // reached through this constructor.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginPlatform, "loginPlatform");
        this.loginPlatform = loginPlatform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AccountNotFound) {
                AccountNotFound accountNotFound = (AccountNotFound) obj;
                return kotlin.jvm.internal.Intrinsics.areEqual(this.loginPlatform, accountNotFound.loginPlatform);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SignInViewModel2.LoginPlatform loginPlatform = this.loginPlatform;
        if (loginPlatform != null) {
            return loginPlatform.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = e2.c.b.a.Outlined.newStringBuilder("AccountDoesNotExist(loginPlatform=");
        sb.append(this.loginPlatform);
        sb.append(")");
        return sb.toString();
    }
}
