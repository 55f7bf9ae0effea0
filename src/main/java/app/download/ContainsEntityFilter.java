/*
 * Passes a map only when it has an entry keyed by the current entity's episode id, read from the
 * EpisodeStateHub on each test.
 */
package app.download;

import app.identifiers.Identifiers;

import io.reactivex.functions.Predicate;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ContainsEntityFilter<T> implements Predicate {
    public final EpisodeStateHub stateHub;

    @Override
    public boolean test(Object o) {
        Map map = (Map) o;
        Intrinsics.checkNotNullParameter(map, "it");
        Identifiers identifiers = this.stateHub.entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "currentCydarioEntity.identifiers");
        // A key mapped to null still passes, because the check uses containsKey rather than the
        // value.
        return map.containsKey(identifiers.episodeId);
    }

    public ContainsEntityFilter(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
