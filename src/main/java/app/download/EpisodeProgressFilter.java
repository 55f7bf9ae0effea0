package app.download;

import app.identifiers.Identifiers;

public final class EpisodeProgressFilter<T> implements g2.b.w.e {
    public final EpisodeStateHub stateHub;

    /**
     * Reads stateHub.entity on every event, so it follows whichever entity is current at that
     * moment.
     */
    @Override
    public boolean a(Object o) {
        EpisodeProgress episodeProgress = (EpisodeProgress) o;
        i2.n.b.e.e(episodeProgress, "episodeProgress");
        String episodeId = episodeProgress.identifiers.episodeId;
        Identifiers identifiers = this.stateHub.entity.getIdentifiers();
        i2.n.b.e.d(identifiers, "currentCydarioEntity.identifiers");
        // Passes only when both the episode id and the show id match the current entity.
        if (i2.n.b.e.a(episodeId, identifiers.episodeId)) {
            String showId = episodeProgress.identifiers.showId;
            Identifiers identifiers2 = this.stateHub.entity.getIdentifiers();
            i2.n.b.e.d(identifiers2, "currentCydarioEntity.identifiers");
            if (i2.n.b.e.a(showId, identifiers2.showId)) {
                return true;
            }
        }
        return false;
    }

    public EpisodeProgressFilter(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
