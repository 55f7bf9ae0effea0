/*
 * Caches the shows recommended to the user in the database and treats them as valid for a week
 * after they were stored. The time they were stored is kept in a preferences store and mirrored in
 * expiryMillis, which the constructor loads and storeRecommendations refreshes. getRecommendations
 * compares a caller's clock with that field and returns either the stored shows or an empty
 * result. The $default helpers use the current time when their mask bit asks for it.
 */
package app.cache;

import app.cast.audio.SharedPrefsStore;
import app.player.api.Handle;
import app.service.ServiceLocator;
import com.cydario.app.modules.RecommendedChannels;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.ChannelEntityDao;
import com.cydario.data.database.dao.UserRecommendationsDao;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.UserRecommendationsItems;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class RecommendationsCache {

    public final ChannelEntityDao channelDao;
    /**
     * Set to the stored timestamp plus 604,800,000 ms, which is seven days.
     */
    public long expiryMillis;
    public final IUser user;
    public final UserRecommendationsDao userRecommendationsDao;
    public final Handle store = ServiceLocator.getHandle("store-recommendations");

    public RecommendationsCache(EntityDatabase db, IUser user) {
        this.user = user;
        this.channelDao = db.channelEntityDao();
        this.userRecommendationsDao = db.userRecommendationsDao();
        // Recommendations expire a week after they were stored.
        this.expiryMillis = ((SharedPrefsStore) this.store).getLong("key-user-recommendations-timestamp2") + 604800000L;
    }

    /**
     * When bit 1 of the mask is set, the current time replaces the calendar. Example: a mask of 1
     * uses now, while a mask of 2 keeps the given calendar.
     */
    public static RecommendedChannels getRecommendations$default(RecommendationsCache recommendationsCache, Calendar calendar, int mask) {
        if ((mask & 1) != 0) {
            calendar = Calendar.getInstance();
        }
        return recommendationsCache.getRecommendations(calendar);
    }

    /**
     * Same pattern, but here the current-time bit is 2.
     */
    public static void storeRecommendations$default(RecommendationsCache recommendationsCache, RecommendedChannels recommendedChannels, Calendar calendar, int mask) {
        if ((mask & 2) != 0) {
            calendar = Calendar.getInstance();
        }
        recommendationsCache.storeRecommendations(recommendedChannels, calendar);
    }

    /**
     * Stores with the current time, as storeRecommendations$default does with its calendar bit set.
     */
    public final void storeRecommendations(RecommendedChannels recommendedChannels) {
        storeRecommendations(recommendedChannels, Calendar.getInstance());
    }

    /**
     * The comparison is strict. Example: stored at 0 gives an expiry of 604,800,000, so a clock at
     * 604,799,999 returns the stored shows and one at 604,800,000 returns an empty list.
     */
    public final RecommendedChannels getRecommendations(Calendar calendar) {
        if (calendar.getTimeInMillis() < this.expiryMillis) {
            return new RecommendedChannels(new ArrayList<ChannelEntity>(this.userRecommendationsDao.getUserRecommendations()));
        }
        return new RecommendedChannels(new ArrayList<ChannelEntity>());
    }

    /**
     * A null input changes nothing, neither the timestamp nor the tables.
     */
    public final void storeRecommendations(RecommendedChannels recommendedChannels, Calendar calendar) {
        if (recommendedChannels == null) {
            return;
        }
        long timeInMillis = calendar.getTimeInMillis();
        ((SharedPrefsStore) this.store).putLong("key-user-recommendations-timestamp2", timeInMillis);
        // Keeps the in-memory expiry in step with the stored timestamp, so getRecommendations on
        // this instance sees the new week at once.
        this.expiryMillis = timeInMillis + 604800000L;
        ArrayList<ChannelEntity> shows = recommendedChannels.getModuleChildren();
        this.channelDao.insertOrUpdate(shows);
        // Each link row pairs the current user id with a show id; the shows themselves were just
        // saved to the channel table.
        ArrayList<UserRecommendationsItems> items = new ArrayList<>();
        Iterator<ChannelEntity> iterator = shows.iterator();
        while (iterator.hasNext()) {
            ChannelEntity channelEntity = iterator.next();
            IUser user = this.user;
            items.add(new UserRecommendationsItems(user.getUserId(), channelEntity.getId()));
        }
        // Old links are deleted before the new ones go in, so afterwards only this set is
        // returned. The channel rows written above stay.
        this.userRecommendationsDao.deleteAll();
        this.userRecommendationsDao.insertOrUpdate(items);
    }
}
