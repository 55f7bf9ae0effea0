package app.download;

import app.identifiers.Identifiers;
import com.cydario.playerapi.player.EpisodePlaystate.PlaystateType;

/**
 * A playstate change for one episode; revision is fixed once built, while identifiers and change
 * can be reassigned.
 */
public final class EpisodePlaystateChange {
    public final int revision;
    public Identifiers identifiers;
    public PlaystateType change;

    public EpisodePlaystateChange(Identifiers identifier, PlaystateType change, int revision) {
        i2.n.b.Intrinsics.e(identifier, "identifier");
        i2.n.b.Intrinsics.e(change, "change");
        this.identifiers = identifier;
        this.change = change;
        this.revision = revision;
    }
}
