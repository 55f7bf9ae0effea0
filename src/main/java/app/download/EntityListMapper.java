/*
 * Maps a map keyed by episode id to the list stored under the current entity's episode id, which
 * is read from the EpisodeStateHub on each call.
 */
package app.download;

import app.identifiers.Identifiers;

import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class EntityListMapper<T, R> implements Function {
    public final EpisodeStateHub stateHub;

    @Override
    public Object apply(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "it");
        Identifiers identifiers = this.stateHub.entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "currentCydarioEntity.identifiers");
        String episodeId = identifiers.episodeId;
        Intrinsics.checkNotNullExpressionValue(episodeId, "currentCydarioEntity.identifiers.cydarioId");
        Intrinsics.checkNotNullParameter(map, "$this$getValue");
        Intrinsics.checkNotNullParameter(map, "$this$getOrImplicitDefault");
        Object value = map.get(episodeId);
        // A present key with a null value returns null. An absent key throws
        // NoSuchElementException, which ends an RxJava map stream with an error.
        // ContainsEntityFilter on the same map passes exactly when this lookup does not throw.
        if (value != null || map.containsKey(episodeId)) {
            return (ArrayList) value;
        }
        throw new NoSuchElementException("Key " + episodeId + " is missing in the map.");
    }

    public EntityListMapper(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
