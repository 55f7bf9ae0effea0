/*
 * Pairs an episode's identifiers with a progress value; EpisodeStateHub.emitProgress creates one
 * only when the value differs from the last one emitted.
 */
package app.download;

import app.identifiers.Identifiers;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeProgress {
    public double progress;
    public Identifiers identifiers;

    public EpisodeProgress(Identifiers identifier, double progress) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.identifiers = identifier;
        this.progress = progress;
    }
}
