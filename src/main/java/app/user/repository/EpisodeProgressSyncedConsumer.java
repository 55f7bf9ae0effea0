package app.user.repository;

import com.cydario.data.database.entities.ConsumableEpisode;

/**
 * Runs when the progress request succeeds. The response is ignored, and the episode is stored as
 * synced.
 */
public final class EpisodeProgressSyncedConsumer implements g2.b.w.c<Object> {
    public final ConsumableEpisode episode;
    public final ConsumableEpisodeRepository repository;

    public EpisodeProgressSyncedConsumer(ConsumableEpisodeRepository repository, ConsumableEpisode episode) {
        this.repository = repository;
        this.episode = episode;
    }

    @Override // g2.b.w.c
    public final void accept(Object response) {
        this.episode.setProgressSynced(true);
        this.repository.insertEpisode(this.episode);
    }
}
