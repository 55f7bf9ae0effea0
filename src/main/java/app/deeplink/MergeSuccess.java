/*
 * Consent outcome holding one non-null old user id. equals, hashCode and toString all derive from
 * that string alone, so two instances with the same id compare equal.
 */
package app.deeplink;

public final class MergeSuccess extends ConsentResult2 {
    public final String oldUserId;

    public MergeSuccess(String oldUserId) {
        super(null);
        // A null id throws here, so hashCode's zero branch is never reached through this
        // constructor.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldUserId, "oldUserId");
        this.oldUserId = oldUserId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MergeSuccess) {
                MergeSuccess mergeSuccess = (MergeSuccess) obj;
                return kotlin.jvm.internal.Intrinsics.areEqual(this.oldUserId, mergeSuccess.oldUserId);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.oldUserId;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return e2.c.b.a.Outlined.appendAndBuild(e2.c.b.a.Outlined.newStringBuilder("Success(oldUserId="), this.oldUserId, ")");
    }
}
