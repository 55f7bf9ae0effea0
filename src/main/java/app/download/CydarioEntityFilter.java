/*
 * Keeps only entities whose episode id equals that of the entity currently held by the
 * EpisodeStateHub; show ids are not compared.
 */
package app.download;

import app.identifiers.Identifiers;

import com.cydario.data.database.entities.CydarioEntity;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class CydarioEntityFilter<T> implements Predicate {
    public final EpisodeStateHub stateHub;

    @Override
    public boolean test(Object o) {
        CydarioEntity cydarioEntity = (CydarioEntity) o;
        Intrinsics.checkNotNullParameter(cydarioEntity, "cydarioEntity");
        Identifiers identifiers = cydarioEntity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "cydarioEntity.identifiers");
        String episodeId = identifiers.episodeId;
        Identifiers identifiers2 = this.stateHub.entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers2, "currentCydarioEntity.identifiers");
        // areEqual accepts nulls: two null episode ids count as a match, while one null against a
        // non-null id does not. A null identifiers object on either side throws
        // NullPointerException before the comparison.
        return Intrinsics.areEqual(episodeId, identifiers2.episodeId);
    }

    public CydarioEntityFilter(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
