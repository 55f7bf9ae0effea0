/*
 * Builds the RxJava streams the car browse code uses to fetch the episodes of one show and the
 * user's subscribed feed. Both streams start from the user token supplied by the base repository
 * and call the network service. They do their work on the io scheduler and deliver on the
 * main-thread scheduler given to the constructor. The subscribed feed writes the response into the
 * content cache and then reads the feed back out of that cache, so the returned list always comes
 * from the cache.
 */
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

import io.reactivex.internal.operators.observable.ObservableMap;

import unnamed.FeedRequestFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class CydarioFeedRepository extends UserRepositoryBase {
    public final MyShowsRepository followingRepository;
    public final AppApiNetworkService networkService;
    public final ContentCache cache;

    public CydarioFeedRepository(ChannelFollowManager userManager, Scheduler mainThread, MyShowsRepository followingRepository, AppApiNetworkService networkService, ContentCache cache) {
        super(userManager, mainThread);
        // These checks run after the super call, so a null userManager or mainThread reaches the
        // base constructor before it is rejected here.
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        Intrinsics.checkNotNullParameter(followingRepository, "followingRepository");
        Intrinsics.checkNotNullParameter(networkService, "networkService");
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.followingRepository = followingRepository;
        this.networkService = networkService;
        this.cache = cache;
    }

    public final Observable<ArrayList<CydarioEntity>> getShowEpisodes(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        // Steps: the token, then the episodes request for channelId with 0 and "desc", then the
        // children of the first module. The first module must be a simple list, and an empty
        // module list throws.
        Observable<ArrayList<CydarioEntity>> n = getUserJwt().flatMap(new EpisodesByShowFunction<>(this, channelId)).map(SimpleListChildrenMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(this.mainThread);
        Intrinsics.checkNotNullExpressionValue(n, "userJwt\n                \u2026   .observeOn(mainThread)");
        return n;
    }

    public final Observable<ArrayList<CydarioEntity>> getSubscribedFeed() {
        IUser user = this.user;
        Intrinsics.checkNotNullExpressionValue(user, "user");
        // The subscribed channel list is read once, when the Observable is built, and not again on
        // each subscription.
        List subscribedShows = user.getAllSubscribedChannels();

        Intrinsics.checkNotNullExpressionValue(subscribedShows, "subscribedShows");
        Observable userJwt = getUserJwt().flatMap(new FeedRequestFunction<>(0, this, subscribedShows));
        Observable moduleObs = new ObservableMap<>(userJwt, new FeedCachingMapper<>(this));
        // If no item arrives within 5000 ms across the token, request and caching steps, the
        // stream fails and falls into the fallback below.
        Observable timeoutObs = moduleObs.timeout(5000L, TimeUnit.MILLISECONDS);
        // Fall back to an empty feed response when the request fails or times out
        ObservableOnErrorReturn withFallback = new ObservableOnErrorReturn<>(timeoutObs, Functions.justFunction(new ApiResponse<>(new FeedCydarioList())));
        Intrinsics.checkNotNullExpressionValue(withFallback, "userJwt\n                \u2026esponse(FeedCydarioList()))");
        // The mapper ignores the response and reads the feed from the cache with getFeed(40).
        // After a fallback the caching step was skipped, so the list is whatever the cache already
        // held.
        Observable<ArrayList<CydarioEntity>> n = new ObservableMap<>(withFallback, new FollowingFeedMapper<>(this)).subscribeOn(Schedulers.io()).observeOn(this.mainThread);
        Intrinsics.checkNotNullExpressionValue(n, "getFeed(subscribedShows)\u2026   .observeOn(mainThread)");
        return n;
    }
}
