package app.download;

import app.identifiers.Identifiers;

import com.cydario.data.database.entities.CydarioEntity;

public final class CydarioEntityFilter<T> implements g2.b.w.e {
    public final EpisodeStateHub stateHub;

    /**
     * Checks only the episode id, not the show id, against the stateHub entity read at call time.
     */
    @Override
    public boolean a(Object o) {
        CydarioEntity cydarioEntity = (CydarioEntity) o;
        i2.n.b.e.e(cydarioEntity, "cydarioEntity");
        Identifiers identifiers = cydarioEntity.getIdentifiers();
        i2.n.b.e.d(identifiers, "cydarioEntity.identifiers");
        String episodeId = identifiers.episodeId;
        Identifiers identifiers2 = this.stateHub.entity.getIdentifiers();
        i2.n.b.e.d(identifiers2, "currentCydarioEntity.identifiers");
        return i2.n.b.e.a(episodeId, identifiers2.episodeId);
    }

    public CydarioEntityFilter(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
