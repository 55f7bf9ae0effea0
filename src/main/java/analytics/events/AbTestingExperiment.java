/*
 * Immutable pair of an A/B experiment name and its variant, compared by value so that equal pairs
 * collapse in hash-based collections. Both fields may be null, and equals and hashCode treat two
 * nulls as equal.
 */
package analytics.events;

import app.common.text.util.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class AbTestingExperiment {
    public final String experimentName;
    public final String experimentVariant;

    public AbTestingExperiment(String experimentName, String experimentVariant) {
        this.experimentName = experimentName;
        this.experimentVariant = experimentVariant;
    }

    public String toString() {
        return StringFormatter.finish(StringFormatter.newBuilder("ABTestingExperiment(experimentName=").append(this.experimentName).append(", experimentVariant="), this.experimentVariant, ")");
    }

    /**
     * Combines the two field hashes as name*31 + variant, with null counting as 0; for a null name
     * and variant "x" the result is 0*31 + 120 = 120.
     */
    public int hashCode() {
        String value = this.experimentName;
        int i = 0;
        int hashCode = value != null ? value.hashCode() : 0;
        value = this.experimentVariant;
        if (value != null) {
            i = value.hashCode();
        }
        return (hashCode * 31) + i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AbTestingExperiment) {
            AbTestingExperiment abTestingExperiment = (AbTestingExperiment) obj;
            if (Intrinsics.areEqual(this.experimentName, abTestingExperiment.experimentName) && Intrinsics.areEqual(this.experimentVariant, abTestingExperiment.experimentVariant)) {
                return true;
            }
        }
        return false;
    }
}
