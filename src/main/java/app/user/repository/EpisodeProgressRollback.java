package app.user.repository;

import com.cydario.data.database.entities.ConsumableEpisode;

/**
 * Runs when the progress request fails: it stores the episode again with progress marked unsynced.
 */
public final class EpisodeProgressRollback implements g2.b.w.c<Throwable> {
    public final ConsumableEpisode episode;
    public final ConsumableEpisodeRepository repository;

    public EpisodeProgressRollback(ConsumableEpisodeRepository repository, ConsumableEpisode episode) {
        this.repository = repository;
        this.episode = episode;
    }

    @Override // g2.b.w.c
    public final void accept(Throwable throwable) {
        this.episode.setProgressSynced(false);
        this.repository.insertEpisode(this.episode);
    }
}
