/*
 * Declares operations on ConsumableEpisode records: inserting them, looking them up by channel id
 * plus episode id in consuming or consumed state, listing them up to a limit, deleting them, and
 * streaming consuming episodes as a Flowable.
 */
package com.cydario.data.database.dao;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ConsumableEpisode;

import io.reactivex.Flowable;

import java.util.List;

public interface ConsumableEpisodeDao {
    /**
     * A cap of 50, reachable through the interface and repeated in Companion, so both access paths
     * read the same value.
     */
    int MAX_CONTINUE_EPISODES = 50;

    void insert (ConsumableEpisode feedEpisode);

    void insert (List<? extends ConsumableEpisode> feedEpisodes);

    ConsumableEpisode findConsumingEpisodeWithId(String channelId, String id);

    ConsumableEpisode findConsumedEpisodeWithId(String channelId, String id);

    ConsumableEpisode findConsumingOrConsumedEpisodeWithId(String channelId, String id);

    void deleteAll();

    List<ConsumableEpisode> getAllSync();

    void delete(ConsumableEpisode feedEpisode);

    List<ConsumableEpisode> getConsumingEpisodesSync(int limit);

    List<ConsumableEpisode> getConsumedEpisodesSync(int limit);

    List<ConsumableEpisode> getNotCachedConsumes(int limit);

    List<CydarioEntity> getPurgedContinueList();

    int setAsUnplayed(String channelId, String id, long updatedAt);

    /**
     * Points at the single Companion instance, created once when Companion loads.
     */
    Companion INSTANCE = Companion.$$INSTANCE;

    Flowable<List<ConsumableEpisode>> getAllConsumingEpisodes();

    void deleteEpisode(String channelId, String id);

    List<String> getConsumingEpisodesFromDate(String channelId, long notOlderThan);

    final class Companion {
        public static final int MAX_CONTINUE_EPISODES = 50;

        public static final Companion $$INSTANCE = new Companion();
        private Companion() {}
    }
}
