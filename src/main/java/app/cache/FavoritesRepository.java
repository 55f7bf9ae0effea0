/*
 * Keeps the cached favorite episodes in step with server responses and with removals made in the
 * app. Each favorite row holds an episode id, a channel id, a private-feed flag and a list
 * position, and the episode itself lives in the entity table. After each change, updatePositions
 * renumbers the stored favorites so their positions run 0, 1, 2 in the order the DAO lists them.
 * Removing a favorite also sends an analytics event built from the removed episode.
 */
package app.cache;

import app.identifiers.Identifiers;
import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.CydarioEntityDao;
import com.cydario.data.database.dao.FavoritesDao;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.FavoriteItems;
import com.cydario.playerapi.R$string;

import java.util.ArrayList;
import java.util.List;

public final class FavoritesRepository {

    public final FavoritesDao favoritesDao;
    public final CydarioEntityDao cydarioEntityDao;

    public FavoritesRepository(EntityDatabase db) {
        this.cydarioEntityDao = db.cydarioEntityDao();
        this.favoritesDao = db.favoritesDao();
    }

    /**
     * Writes the episodes first, then one favorite row per episode, using its index in the
     * response as the position.
     */
    public final void updateFromResponse(ArrayList<CydarioEntity> response) {
        this.cydarioEntityDao.insertOrUpdate(response);
        // Sized to the response. An empty response adds no favorites but still renumbers the
        // stored ones.
        ArrayList<FavoriteItems> favoriteItems = new ArrayList<>(response.size());
        int size = response.size();
        for (int i = 0; i < size; ++i) {
            String id = response.get(i).getId();
            String channelId = response.get(i).getChannelId();
            boolean privateFeed = response.get(i).isPrivateFeed();
            favoriteItems.add(new FavoriteItems(id, channelId, privateFeed, i));
        }
        this.favoritesDao.insertOrUpdate(favoriteItems);
        // Example: a two-item response is written with positions 0 and 1. If the DAO then returns
        // three rows, they are rewritten as 0, 1 and 2 in the DAO's order.
        this.updatePositions(this.favoritesDao.getFavoriteItems());
    }

    public final List<FavoriteItems> getFavorites() {
        return this.favoritesDao.getFavoriteItems();
    }

    /**
     * An invalid entity is never a favorite. A valid one is found by its cydarioId and showId pair.
     */
    public final boolean isFavorite(CydarioEntity cydarioEntity) {
        if (cydarioEntity.isValid()) {
            FavoritesDao favoritesDao = this.favoritesDao;
            Identifiers identifiers = cydarioEntity.getIdentifiers();
            if (favoritesDao.getFavorite(identifiers.cydarioId, cydarioEntity.getIdentifiers().showId) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes the favorite by its episode and show ids and closes the gap in positions. It then
     * looks the episode up in the entity table, not the favorites table, to fill in the event.
     */
    public final void removeFavorite(Identifiers identifiers) {
        this.favoritesDao.removeFromCache(identifiers.cydarioId, identifiers.showId);
        this.updatePositions(this.favoritesDao.getFavoriteItems());
        CydarioEntity episode = this.cydarioEntityDao.getEpisode(identifiers.showId, identifiers.cydarioId);
        EventTracker tracker = EventTracker.instance;
        String listenProgress = tracker.getListenProgressLabel(episode);
        // Each property key is a string resource resolved through the tracker's resources. The
        // event carries the show id and name, the episode id, the listen progress and whether the
        // episode is downloaded.
        EventBuilder event = new EventBuilder(tracker.resources, tracker.preferences);
        event.setEventNames(R$string.event_name_favorites, R$string.event_type_favorite_removed);
        event.putString(tracker.resources.getString(R$string.key_show_id), episode.getChannelId());
        event.putString(tracker.resources.getString(R$string.key_show_name), episode.getChannel().getName());
        event.putString(tracker.resources.getString(R$string.key_episode_id), episode.getId());
        event.putString(tracker.resources.getString(R$string.event_property_listen_progress), listenProgress);
        event.putBoolean(tracker.resources.getString(R$string.key_downloaded), tracker.user.isDownloaded(episode.getIdentifiers()));
        tracker.eventSink.handleEvent(event.build());
    }

    /**
     * Sets each item's position to its index in the given list and writes them all back, so the
     * list's order becomes the stored order.
     */
    public final void updatePositions(List<FavoriteItems> list) {
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            list.get(i).setPosition(i);
        }
        this.favoritesDao.insertOrUpdate(list);
    }

}
