/*
 * Consent outcome carrying the user id from before sign-in; the constructor throws if that id is
 * null. Equality and hashing use the id alone, so two Success values with the same id are equal.
 */
package app.deeplink;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends ConsentResult {
    public final String oldUserId;

    public Success(String oldUserId) {
        super(null);
        Intrinsics.checkNotNullParameter(oldUserId, "oldUserId");
        this.oldUserId = oldUserId;
    }

    @Override
    public boolean equals(Object obj) {
        return this != obj ? obj instanceof Success ? Intrinsics.areEqual(this.oldUserId, ((Success) obj).oldUserId) : false : true;
    }

    @Override
    public int hashCode() {
        String str = this.oldUserId;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Success(oldUserId=" + this.oldUserId + ")";
    }
}
