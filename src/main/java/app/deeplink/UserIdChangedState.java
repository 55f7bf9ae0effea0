/*
 * Content state that records the user id in effect before a change. Equality and hash use
 * oldUserId only, so two states with the same old id are equal.
 */
package app.deeplink;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdChangedState extends ContentState {
    public final String oldUserId;

    public UserIdChangedState(String oldUserId) {
        super(null);
        // A null id throws here, so oldUserId is never null after construction.
        Intrinsics.checkNotNullParameter(oldUserId, "oldUserId");
        this.oldUserId = oldUserId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UserIdChangedState) && Intrinsics.areEqual(this.oldUserId, ((UserIdChangedState) obj).oldUserId);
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
        return new StringBuilder("Success(oldUserId=").append(this.oldUserId).append(")").toString();
    }
}
