package app.user.repository;

import com.cydario.data.database.entities.ConsumableEpisode;

/**
 * Inserts one episode. The TRUE result carries no information.
 */
public final class EpisodeInsertFunction implements g2.b.w.d<ConsumableEpisode, Object> {
    public final ConsumableEpisodeRepository repository;

    public EpisodeInsertFunction(ConsumableEpisodeRepository repository) {
        this.repository = repository;
    }

    @Override // g2.b.w.d
    public final Object apply(ConsumableEpisode consumableEpisode) {
        this.repository.consumableEpisodeDao.insert(consumableEpisode);
        return Boolean.TRUE;
    }
}
