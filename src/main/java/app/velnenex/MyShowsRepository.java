/*
 * Serves the user's followed shows from the local cache and refreshes that cache from the network.
 * searchMyShows maps cached results for a search term into module responses through
 * ChannelListModuleMapper.firstMapper. syncMyShows decides whether to fetch the followed channels,
 * and stores them through FollowingChannelsSaver.
 */
package app.velnenex;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import app.cache.ContentCache;
import app.user.session.ChannelFollowManager;

import java.util.Calendar;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FollowingChannelsRequestMapper;
import unnamed.ChannelListModuleMapper;

public final class MyShowsRepository extends UserRepositoryBase {

    public final ContentCache cache;

    public final AppApiNetworkServiceV3 networkServiceV3;

    public MyShowsRepository(ChannelFollowManager userManager, Scheduler mainThread, ContentCache cache, AppApiNetworkServiceV3 networkServiceV3) {
        super(userManager, mainThread);
        this.cache = cache;
        this.networkServiceV3 = networkServiceV3;
    }

    public final Observable<ModuleResponse> searchMyShows(String searchTerm) {
        Observable<ModuleResponse> observeOn = cache.observeMyShows(searchTerm).map(ChannelListModuleMapper.firstMapper);
        Intrinsics.checkNotNullExpressionValue(observeOn, "cache.observeMyShows(sea…sponse(modules)\n        }");
        return observeOn;
    }

    public final Completable syncMyShows() {
        Completable observeOn;
        ContentCache contentCache = this.cache;
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
        // Skip the sync while the cache is fresh and holds every followed show
        if (contentCache.hasMyShowsUpdateThresholdPassed(instance) || cache.getMyShows("").size() != this.user.getFollowingChannels().size()) {
            // ignoreElements makes the fetch a Completable that finishes once the response is
            // stored, or errors if the request or the save fails.
            observeOn = getUserJwt().flatMap(new FollowingChannelsRequestMapper<>(0, this)).doOnNext(new FollowingChannelsSaver<>(this)).subscribeOn(Schedulers.io()).observeOn(mainThread).ignoreElements();
            Intrinsics.checkNotNullExpressionValue(observeOn, "userJwt\n                …        .ignoreElements()");
        } else {
            Completable complete = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(complete, "Completable.complete()");
            return complete;
        }
        return observeOn;
    }

}
