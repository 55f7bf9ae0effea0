package com.cydario.data.database.dao;

import com.cydario.data.database.entities.CydarioEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for episode entities.
 */
public abstract class CydarioEntityDao extends BaseDao<CydarioEntity> {

    /**
     * Keeps favorite, recently consumed, feed and playlist episodes and removes all others.
     */
    public void cleanup() {
        // The order of the lists does not matter, and an ID may appear in several of them. Every
        // episode not listed is deleted. The implementation runs this whole method in one
        // transaction, so the delete rolls back if any read throws.
        List<String> episodesToBeKept = new ArrayList<>();
        episodesToBeKept.addAll(getFavoritesIds());
        // Keeps at most 100 unfinished episodes, taking the most recently consumed first.
        episodesToBeKept.addAll(getConsumesIds(100));
        episodesToBeKept.addAll(getFeedIds(CydarioEntityDaoKt.MAX_FEED_EPISODES));
        episodesToBeKept.addAll(getPlaylistEpisodeIds());
        removeOldEpisodes(episodesToBeKept);
    }

    /**
     * Removes every episode, including favorites and playlist episodes.
     */
    public abstract void deleteAll();

    /**
     * Returns the IDs of started but unfinished episodes, most recently consumed first.
     *
     * @param maxContinueEpisodes Maximum amount of episodes.
     * @return List of IDs of unfinished episodes.
     */
    public abstract List<String> getConsumesIds(int maxContinueEpisodes);

    /**
     * Returns all IDs of favorites.
     *
     * @return List of IDs of Favorites.
     */
    public abstract List<String> getFavoritesIds();

    public abstract CydarioEntity getEpisode(String channelId, final String cydarioId);

    public abstract List<CydarioEntity> getEpisodesFromShow(String channelId);

    /**
     * Returns the IDs of the newest episodes of all subscribed channels.
     *
     * @param maxFeedEpisodes Maximum amount of Episodes to pick from all Subscribed Channels.
     * @return List of IDs of Feed episodes.
     */
    public abstract List<String> getFeedIds(int maxFeedEpisodes);

    /**
     * Returns all IDs of episodes that are in the playlist.
     *
     * @return List of IDs of playlist episodes.
     */
    public abstract List<String> getPlaylistEpisodeIds();

    /**
     * Removes episodes with an empty or missing ID.
     */
    public abstract void removeInvalidEpisodes();


    /**
     * Removes all episodes whose IDs are not in the given list.
     *
     * @param idsToBeKept List of episode IDs to be kept.
     */
    public abstract void removeOldEpisodes(List<String> idsToBeKept);
}
