package app.download;

import app.identifiers.Identifiers;

public final class EpisodeDurationFilter<T> implements g2.b.w.e {
    public final EpisodeStateHub stateHub;

    /**
     * stateHub.entity is read on every call, so the filter tracks the current entity.
     */
    @Override
    public boolean a(Object o) {
        DownloadDuration downloadDuration = (DownloadDuration) o;
        i2.n.b.e.e(downloadDuration, "episodeDuration");
        String episodeId = downloadDuration.identifier.episodeId;
        Identifiers identifiers = this.stateHub.entity.getIdentifiers();
        i2.n.b.e.d(identifiers, "currentCydarioEntity.identifiers");
        // Both the episode id and the show id must match; an episode id alone is not enough.
        if (i2.n.b.e.a(episodeId, identifiers.episodeId)) {
            String showId = downloadDuration.identifier.showId;
            Identifiers identifiers2 = this.stateHub.entity.getIdentifiers();
            i2.n.b.e.d(identifiers2, "currentCydarioEntity.identifiers");
            if (i2.n.b.e.a(showId, identifiers2.showId)) {
                return true;
            }
        }
        return false;
    }

    public EpisodeDurationFilter(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
