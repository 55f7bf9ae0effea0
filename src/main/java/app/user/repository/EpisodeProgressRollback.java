/*
 * Error callback for a progress send: it marks the episode unsynced and stores it again through
 * insertEpisode, so a failed send leaves the local row unsynced; the throwable itself is never
 * read.
 */
package app.user.repository;

import com.cydario.data.database.entities.ConsumableEpisode;
import io.reactivex.functions.Consumer;

public final class EpisodeProgressRollback implements Consumer<Throwable> {
    public final ConsumableEpisode episode;
    public final ConsumableEpisodeRepository repository;

    public EpisodeProgressRollback(ConsumableEpisodeRepository repository, ConsumableEpisode episode) {
        this.repository = repository;
        this.episode = episode;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
        this.episode.setProgressSynced(false);
        this.repository.insertEpisode(this.episode);
    }
}
