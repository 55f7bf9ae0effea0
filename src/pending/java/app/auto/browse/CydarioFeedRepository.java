package app.auto.browse;

import com.cydario.app.modules.FeedCydarioList;
import com.cydario.app.repositories.models.ApiResponse;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.entities.CydarioEntity;

import app.cache.ContentCache;
import app.velnenex.MyShowsRepository;
import app.velnenex.UserRepositoryBase;
import app.user.session.ChannelFollowManager;

import g2.b.x.e.e.v0;

import unnamed.FeedRequestFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CydarioFeedRepository extends UserRepositoryBase {
    public final MyShowsRepository followingRepository;
    public final AppApiNetworkService networkService;
    public final ContentCache cache;

    public CydarioFeedRepository(ChannelFollowManager userManager, g2.b.r mainThread, MyShowsRepository followingRepository, AppApiNetworkService networkService, ContentCache cache) {
        super(userManager, mainThread);
        i2.n.b.e.e(userManager, "userManager");
        i2.n.b.e.e(mainThread, "mainThread");
        i2.n.b.e.e(followingRepository, "followingRepository");
        i2.n.b.e.e(networkService, "networkService");
        i2.n.b.e.e(cache, "cache");
        this.followingRepository = followingRepository;
        this.networkService = networkService;
        this.cache = cache;
    }

    /**
     * Episodes of one channel, taken from the first module of the response and observed on
     * mainThread.
     */
    public final g2.b.k<ArrayList<CydarioEntity>> getShowEpisodes(String channelId) {
        i2.n.b.e.e(channelId, "channelId");
        g2.b.k<ArrayList<CydarioEntity>> n = getUserJwt().j(new EpisodesByShowFunction<>(this, channelId)).m(SimpleListChildrenMapper.INSTANCE).t(g2.b.z.i.c).n(this.mainThread);
        i2.n.b.e.d(n, "userJwt\n                \u2026   .observeOn(mainThread)");
        return n;
    }

    public final g2.b.k<ArrayList<CydarioEntity>> getSubscribedFeed() {
        IUser user = this.user;
        i2.n.b.e.d(user, "user");
        List subscribedShows = user.getAllSubscribedChannels();

        i2.n.b.e.d(subscribedShows, "subscribedShows");
        // The request is built from the subscribed channels user reports at call time.
        g2.b.k userJwt = getUserJwt().j(new FeedRequestFunction<>(0, this, subscribedShows));
        // Caching sits before the timeout and fallback, so only a real response refreshes the
        // cache; the fallback response never passes through it.
        g2.b.k moduleObs = new v0<>(userJwt, new FeedCachingMapper<>(this));
        // 5000 ms.
        g2.b.k timeoutObs = moduleObs.v(5000L, TimeUnit.MILLISECONDS);
        // Fall back to an empty feed response when the request fails or times out
        g2.b.x.e.e.z0 withFallback = new g2.b.x.e.e.z0<>(timeoutObs, new g2.b.x.b.g<>(new ApiResponse<>(new FeedCydarioList())));
        i2.n.b.e.d(withFallback, "userJwt\n                \u2026esponse(FeedCydarioList()))");
        // FollowingFeedMapper ignores what it receives, so success, timeout and fallback all end
        // with whatever feed the cache holds.
        g2.b.k<ArrayList<CydarioEntity>> n = new v0<>(withFallback, new FollowingFeedMapper<>(this)).t(g2.b.z.i.c).n(this.mainThread);
        i2.n.b.e.d(n, "getFeed(subscribedShows)\u2026   .observeOn(mainThread)");
        return n;
    }
}
