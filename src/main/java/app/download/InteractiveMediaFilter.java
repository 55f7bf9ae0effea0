package app.download;

import app.identifiers.Identifiers;

public final class InteractiveMediaFilter<T> implements g2.b.w.e {
    public final EpisodeStateHub stateHub;

    /**
     * Matches only on episode id, using the entity current at call time.
     */
    @Override
    public boolean a(Object o) {
        InteractiveMedia interactiveMedia = (InteractiveMedia) o;
        i2.n.b.e.e(interactiveMedia, "marker");
        String episodeId = interactiveMedia.episodeId;
        Identifiers identifiers = this.stateHub.entity.getIdentifiers();
        i2.n.b.e.d(identifiers, "currentCydarioEntity.identifiers");
        return i2.n.b.e.a(episodeId, identifiers.episodeId);
    }

    public InteractiveMediaFilter(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
