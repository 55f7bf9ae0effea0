/*
 * Immutable float progress value for one download, keyed by its identifiers; it is the item type
 * of DownloadRepository's entityEvents stream.
 */
package app.download;

import app.identifiers.Identifiers;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressEvent {
    public final Identifiers identifier;
    public final float progress;

    public DownloadProgressEvent(Identifiers identifier, float progress) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.identifier = identifier;
        this.progress = progress;
    }
}
