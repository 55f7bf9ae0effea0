/*
 * Carries one playstate change for an episode, identified by its identifiers, together with a
 * revision number. EpisodeStateHub publishes these values on its playstate stream without
 * filtering them.
 */
package app.download;

import app.identifiers.Identifiers;
import com.cydario.playerapi.player.EpisodePlaystate.PlaystateType;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodePlaystateChange {
    public final int revision;
    public Identifiers identifiers;
    public PlaystateType change;

    public EpisodePlaystateChange(Identifiers identifier, PlaystateType change, int revision) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(change, "change");
        this.identifiers = identifier;
        this.change = change;
        this.revision = revision;
    }
}
