package app.download;

import app.identifiers.Identifiers;

public final class DownloadDuration {
    public Identifiers identifier;
    public double duration;

    /**
     * The identifier must be non-null; the duration is stored unchecked.
     */
    public DownloadDuration(Identifiers identifier, double duration) {
        i2.n.b.e.e(identifier, "identifier");
        this.identifier = identifier;
        this.duration = duration;
    }
}
