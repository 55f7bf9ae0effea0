package app.download;

import app.identifiers.Identifiers;

/**
 * Progress value paired with the identifiers of the episode it was reported for.
 */
public final class EpisodeProgress {
    public double progress;
    public Identifiers identifiers;

    public EpisodeProgress(Identifiers identifier, double progress) {
        i2.n.b.Intrinsics.e(identifier, "identifier");
        this.identifiers = identifier;
        this.progress = progress;
    }
}
