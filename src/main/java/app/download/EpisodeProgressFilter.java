/*
 * Keeps progress items for the entity currently held by the EpisodeStateHub; an item passes only
 * when both its episode id and its show id equal the entity's.
 */
package app.download;

import app.identifiers.Identifiers;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeProgressFilter<T> implements Predicate {
    public final EpisodeStateHub stateHub;

    @Override
    public boolean test(Object o) {
        EpisodeProgress episodeProgress = (EpisodeProgress) o;
        Intrinsics.checkNotNullParameter(episodeProgress, "episodeProgress");
        String episodeId = episodeProgress.identifiers.episodeId;
        Identifiers identifiers = this.stateHub.entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "currentCydarioEntity.identifiers");
        // The entity's identifiers are fetched again for the show id check, so each read sees the
        // hub's entity at that moment. The null-tolerant comparison makes a pair of null ids count
        // as equal.
        if (Intrinsics.areEqual(episodeId, identifiers.episodeId)) {
            String showId = episodeProgress.identifiers.showId;
            Identifiers identifiers2 = this.stateHub.entity.getIdentifiers();
            Intrinsics.checkNotNullExpressionValue(identifiers2, "currentCydarioEntity.identifiers");
            if (Intrinsics.areEqual(showId, identifiers2.showId)) {
                return true;
            }
        }
        return false;
    }

    public EpisodeProgressFilter(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
