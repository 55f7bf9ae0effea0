/*
 * Keeps duration updates that belong to the EpisodeStateHub's current entity, and requires both
 * the episode id and the show id to match.
 */
package app.download;

import app.identifiers.Identifiers;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeDurationFilter<T> implements Predicate {
    public final EpisodeStateHub stateHub;

    @Override
    public boolean test(Object o) {
        DownloadDuration downloadDuration = (DownloadDuration) o;
        Intrinsics.checkNotNullParameter(downloadDuration, "episodeDuration");
        String episodeId = downloadDuration.identifier.episodeId;
        Identifiers identifiers = this.stateHub.entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "currentCydarioEntity.identifiers");
        // The episode id is checked first and the show id only when it matches. areEqual treats
        // two nulls as equal, so null ids on both sides pass. For example, the same episode id
        // under a different show id returns false.
        if (Intrinsics.areEqual(episodeId, identifiers.episodeId)) {
            String showId = downloadDuration.identifier.showId;
            Identifiers identifiers2 = this.stateHub.entity.getIdentifiers();
            Intrinsics.checkNotNullExpressionValue(identifiers2, "currentCydarioEntity.identifiers");
            if (Intrinsics.areEqual(showId, identifiers2.showId)) {
                return true;
            }
        }
        return false;
    }

    public EpisodeDurationFilter(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
