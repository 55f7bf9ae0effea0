package app.download;

import app.identifiers.Identifiers;

import com.cydario.playerapi.player.StitchedEpisode;

public final class StitchedEpisodeFilter<T> implements g2.b.w.e {
    public final EpisodeStateHub stateHub;

    /**
     * Checks only the episode id against the current entity, not the show id.
     */
    @Override
    public boolean a(Object o) {
        StitchedEpisode stitchedEpisode = (StitchedEpisode) o;
        i2.n.b.e.e(stitchedEpisode, "episode");
        String id = stitchedEpisode.getId();
        Identifiers identifiers = this.stateHub.entity.getIdentifiers();
        i2.n.b.e.d(identifiers, "currentCydarioEntity.identifiers");
        return i2.n.b.e.a(id, identifiers.episodeId);
    }

    public StitchedEpisodeFilter(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
