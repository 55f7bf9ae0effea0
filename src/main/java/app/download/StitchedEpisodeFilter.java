/*
 * Keeps stitched episodes whose id equals the episode id of the entity currently held by the
 * EpisodeStateHub.
 */
package app.download;

import app.identifiers.Identifiers;

import com.cydario.playerapi.player.StitchedEpisode;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class StitchedEpisodeFilter<T> implements Predicate {
    public final EpisodeStateHub stateHub;

    @Override
    public boolean test(Object o) {
        StitchedEpisode stitchedEpisode = (StitchedEpisode) o;
        Intrinsics.checkNotNullParameter(stitchedEpisode, "episode");
        String id = stitchedEpisode.getId();
        Identifiers identifiers = this.stateHub.entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "currentCydarioEntity.identifiers");
        // The stitched episode's own id is matched against the episode id only; the entity's show
        // id plays no part.
        return Intrinsics.areEqual(id, identifiers.episodeId);
    }

    public StitchedEpisodeFilter(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
