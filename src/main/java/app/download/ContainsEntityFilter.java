package app.download;

import app.identifiers.Identifiers;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ContainsEntityFilter<T> implements g2.b.w.e {
    public final EpisodeStateHub stateHub;

    @Override
    public boolean a(Object o) {
        Map map = (Map) o;
        Intrinsics.checkNotNullParameter(map, "it");
        Identifiers identifiers = this.stateHub.entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "currentCydarioEntity.identifiers");
        // Passes when the key exists, even if its value is null, which keeps EntityListMapper from
        // throwing.
        return map.containsKey(identifiers.episodeId);
    }

    public ContainsEntityFilter(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
