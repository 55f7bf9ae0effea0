/*
 * Uses the entity database's DAOs to cache followed shows and episodes on the device and read them
 * back. storeShows saves shows and stamps the time in the show-cache preferences store.
 * hasMyShowsUpdateThresholdPassed later compares that stamp with a caller's clock to decide
 * whether a refresh is due. refreshEpisodes replaces the cached episodes and then records, for
 * each channel, the episode it should show as latest. The observe and get methods read followed
 * shows straight from the subscribed-channel DAO.
 */
package app.cache;

import app.cast.audio.SharedPrefsStore;
import app.player.api.Handle;
import app.service.ServiceLocator;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.CydarioEntityDao;
import com.cydario.data.database.dao.ChannelEntityDao;
import com.cydario.data.database.dao.ConsumableEpisodeDao;
import com.cydario.data.database.dao.ConsumableShowDao;
import com.cydario.data.database.dao.DiscoveryDao;
import com.cydario.data.database.dao.SubscribedChannelDao;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.CydarioEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Observable;

public final class ContentCache {

    public final CydarioEntityDao cydarioEntityDao;
    public final ChannelEntityDao channelEntityDao;
    public final ConsumableEpisodeDao consumableEpisodeDao;
    public final ConsumableShowDao consumableShowDao;
    public final DiscoveryDao discoveryDao;
    public final SubscribedChannelDao subscribedChannelDao;
    public final IUser user;

    public ContentCache(EntityDatabase appDatabase, IUser user) {
        this.user = user;
        this.cydarioEntityDao = appDatabase.cydarioEntityDao();
        this.channelEntityDao = appDatabase.channelEntityDao();
        this.subscribedChannelDao = appDatabase.subscribedChannelDao();
        this.consumableEpisodeDao = appDatabase.consumableEpisodeDao();
        this.consumableShowDao = appDatabase.consumableShowDao();
        this.discoveryDao = appDatabase.discoveryDao();
    }

    /**
     * Takes a bit mask that decides where the time comes from: when bit 2 is set, the passed
     * calendar is replaced by the current time. The timestamp is written before the shows are
     * inserted.
     */
    public static void storeShows(ContentCache contentCache, ArrayList shows, Calendar calendar, int mask) {
        // Example: a mask of 2 or 3 uses now, while a mask of 0 or 1 keeps the caller's calendar,
        // since 1 & 2 is 0.
        if ((mask & 2) != 0) {
            calendar = Calendar.getInstance();
        }
        // hasMyShowsUpdateThresholdPassed reads this same store and key back.
        Handle store = ServiceLocator.getHandle("store-show-cache");
        long timeInMillis = calendar.getTimeInMillis();
        ((SharedPrefsStore) store).putLong("key-updated-my-shows", timeInMillis);
        contentCache.channelEntityDao.insertOrUpdate(shows);
    }

    /**
     * Replaces the cached episodes with the given ones, then sets each channel's latest-episode id
     * and publishing date.
     */
    public final void refreshEpisodes(ArrayList<CydarioEntity> episodes) {
        // Returning here on null or empty input means cleanup never runs without new episodes to
        // write.
        if (episodes == null || episodes.isEmpty()) {
            return;
        }
        // cleanup runs before the insert, so the incoming episodes are written after it and are
        // not touched by it.
        this.cydarioEntityDao.cleanup();
        this.cydarioEntityDao.insertOrUpdate(episodes);
        // The first episode seen for each channel becomes that channel's latest episode.
        HashSet<String> channelIds = new HashSet<>();
        // Example: episodes A (channel 1), B (channel 2), C (channel 1) give A and B; C is skipped
        // because the HashSet already holds channel 1.
        ArrayList<CydarioEntity> latestEpisodes = new ArrayList<>();
        for (CydarioEntity entity : episodes) {
            if (!channelIds.add(entity.getChannelId())) continue;
            latestEpisodes.add(entity);
        }
        for (CydarioEntity entity : latestEpisodes) {
            ChannelEntityDao channelEntityDao = this.channelEntityDao;
            String channelId = entity.getChannelId();
            String id = entity.getId();
            channelEntityDao.updateLatestEpisode(channelId, id, entity.getPublishingDate());
        }
    }

    /**
     * The followed shows whose names match searchTerm (all of them for an empty term), emitted
     * again whenever they change.
     */
    public final Observable<List<ChannelEntity>> observeMyShows(String searchTerm) {
        return this.subscribedChannelDao.observeMyShows(searchTerm);
    }

    /**
     * As observeMyShows, ordered by their latest episode, newest first.
     */
    public final Observable<List<ChannelEntity>> observeMyShowsByDate(String searchTerm) {
        return this.subscribedChannelDao.observeMyShowsByDate(searchTerm);
    }

    /**
     * Reads the followed shows once, without the change notifications that observeMyShows
     * delivers.
     */
    public final List<ChannelEntity> getMyShows(String searchTerm) {
        return this.subscribedChannelDao.getMyShows(searchTerm);
    }

    /**
     * True once a day or more has passed since storeShows last wrote the followed shows (and when
     * it never has).
     */
    public final boolean hasMyShowsUpdateThresholdPassed(Calendar now) {
        long updated = ((SharedPrefsStore) ServiceLocator.getHandle("store-show-cache")).getLong("key-updated-my-shows");
        // Example: a stamp of 1,000 ms and a clock of 86,401,000 ms differ by exactly 86,400,000,
        // one day, so the result is true.
        return now.getTimeInMillis() - updated >= CacheDurations.dayInMillis;
    }

    /**
     * A show is marked as played while a ConsumableShow row exists for it (unmarking removes it).
     */
    public final boolean isMarkedAsPlayed(String showId) {
        return this.consumableShowDao.getMarkAsPlayedShow(showId) != null;
    }

    /**
     * Empties the episode, channel, followed-show and consumable-episode tables; the show-cache
     * timestamp in the preferences store is left as it was.
     */
    public final void clearAll() {
        this.cydarioEntityDao.deleteAll();
        this.channelEntityDao.deleteAll();
        this.subscribedChannelDao.deleteAll();
        this.consumableEpisodeDao.deleteAll();
    }
}
