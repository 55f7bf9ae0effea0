/*
 * Value holder pairing a channel's aggregated rating with the user's own rating, where either may
 * be null. Equality, hash and text form all use both fields.
 */
package app.deeplink;

import com.cydario.data.database.entities.AggregatedRating;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelRatingData {
    public final AggregatedRating aggregatedRating;
    public final Integer userRating;

    public ChannelRatingData(AggregatedRating aggregatedRating, Integer userRating) {
        this.aggregatedRating = aggregatedRating;
        this.userRating = userRating;
    }

    public final Integer getUserRating() {
        return this.userRating;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual treats two nulls as equal, so instances whose fields are both
            // null on the same side still compare equal.
            return (obj instanceof ChannelRatingData) && Intrinsics.areEqual(this.aggregatedRating, ((ChannelRatingData) obj).aggregatedRating) && Intrinsics.areEqual(this.userRating, ((ChannelRatingData) obj).userRating);
        }
        return true;
    }

    @Override
    public int hashCode() {
        AggregatedRating aggregatedRating = this.aggregatedRating;
        int hashCode = aggregatedRating != null ? aggregatedRating.hashCode() : 0;
        Integer num = this.userRating;
        // Combines the two hashes with the usual 31 multiplier and counts null as 0. For example,
        // a null aggregate with userRating 4 gives 0 * 31 + 4 = 4.
        return (hashCode * 31) + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChannelRatingData(aggregatedRating=");
        sb.append(this.aggregatedRating);
        sb.append(", userRating=");
        sb.append(this.userRating);
        sb.append(")");
        return sb.toString();
    }
}
