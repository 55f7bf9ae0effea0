/*
 * Value type for a share failure that is compared, hashed and printed by its throwable alone. Two
 * errors are equal when their throwables are equal or both null.
 */
package app.deeplink;

import kotlin.jvm.internal.Intrinsics;

public final class ShareError {
    public final Throwable throwable;

    public ShareError(boolean isError, Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * This form ignores isError and leaves throwable null, which hashes to 31, when its default bit is set in mask.
     */
    public ShareError(boolean isError, Throwable throwable, int mask) {
        // Only the bit with value 2 matters. For example, mask 2 or 6 gives a null throwable,
        // while mask 1 or 4 keeps the throwable passed in.
        int defaultsBit = mask & 2;
        this.throwable = defaultsBit != 0 ? null : throwable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShareError) && Intrinsics.areEqual(this.throwable, ((ShareError) obj).throwable);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Throwable throwable = this.throwable;
        return 31 + (throwable != null ? throwable.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShareError(isError=");
        sb.append(true);
        sb.append(", throwable=");
        sb.append(this.throwable);
        sb.append(")");
        return sb.toString();
    }
}
