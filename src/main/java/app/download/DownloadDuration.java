/*
 * Mutable pair of a download's identifiers and its duration; the identifiers are null-checked on
 * construction, the duration is not validated.
 */
package app.download;

import app.identifiers.Identifiers;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadDuration {
    public Identifiers identifier;
    public double duration;

    public DownloadDuration(Identifiers identifier, double duration) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.identifier = identifier;
        this.duration = duration;
    }
}
