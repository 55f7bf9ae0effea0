/*
 * Keeps interactive media markers whose episode id equals the current entity's episode id in the
 * EpisodeStateHub; show ids are not consulted.
 */
package app.download;

import app.identifiers.Identifiers;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class InteractiveMediaFilter<T> implements Predicate {
    public final EpisodeStateHub stateHub;

    @Override
    public boolean test(Object o) {
        InteractiveMedia interactiveMedia = (InteractiveMedia) o;
        Intrinsics.checkNotNullParameter(interactiveMedia, "marker");
        String episodeId = interactiveMedia.episodeId;
        Identifiers identifiers = this.stateHub.entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "currentCydarioEntity.identifiers");
        // Null-tolerant comparison: a marker with a null episode id passes only if the entity's
        // episode id is null too.
        return Intrinsics.areEqual(episodeId, identifiers.episodeId);
    }

    public InteractiveMediaFilter(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
