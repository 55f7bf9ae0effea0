/*
 * Map step that writes one episode through the repository's DAO and yields TRUE, letting a
 * single-item stream perform the insert on whatever scheduler it is subscribed on.
 */
package app.user.repository;

import com.cydario.data.database.entities.ConsumableEpisode;
import io.reactivex.functions.Function;

public final class EpisodeInsertFunction implements Function<ConsumableEpisode, Object> {
    public final ConsumableEpisodeRepository repository;

    public EpisodeInsertFunction(ConsumableEpisodeRepository repository) {
        this.repository = repository;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(ConsumableEpisode consumableEpisode) {
        this.repository.consumableEpisodeDao.insert(consumableEpisode);
        return Boolean.TRUE;
    }
}
