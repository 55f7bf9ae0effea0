/*
 * Success callback for a progress send: it ignores the response, marks the episode synced and
 * writes it again through insertEpisode, which runs asynchronously on the computation scheduler.
 */
package app.user.repository;

import com.cydario.data.database.entities.ConsumableEpisode;
import io.reactivex.functions.Consumer;

public final class EpisodeProgressSyncedConsumer implements Consumer<Object> {
    public final ConsumableEpisode episode;
    public final ConsumableEpisodeRepository repository;

    public EpisodeProgressSyncedConsumer(ConsumableEpisodeRepository repository, ConsumableEpisode episode) {
        this.repository = repository;
        this.episode = episode;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object response) {
        this.episode.setProgressSynced(true);
        this.repository.insertEpisode(this.episode);
    }
}
