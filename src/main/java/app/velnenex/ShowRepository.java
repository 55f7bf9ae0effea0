/*
 * Reads channels and their episode pages for the current user. loadChannel fetches one channel
 * from the network, and getEpisodeList chains loadChannelIds, EpisodesFetcher and
 * EpisodesResponseMapper to build a page. When showAndEpisodeCache marks a show as played, later
 * pages of originals are answered locally instead. Results reach mainThread, except for
 * loadChannelIds, which delivers on io.
 */
package app.velnenex;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.modules.SimpleCydarioList;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import com.cydario.data.database.entities.ChannelEntity;
import app.cache.ContentCache;
import app.cache.RecommendationsCache;
import app.user.session.ChannelFollowManager;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PaymentLinkEmitter;

public final class ShowRepository extends UserRepositoryBase {

    /**
     * Shared with CacheSaver, which stores channel lists into it; getEpisodeList reads its played
     * marks.
     */
    public final ContentCache showAndEpisodeCache;

    public final AppApiNetworkService networkService;

    public final AppApiNetworkServiceV3 networkServiceV3;
    public final RecommendationsCache recommendationsCache;

    public ShowRepository(AppApiNetworkService networkService, AppApiNetworkServiceV3 networkServiceV3, ContentCache showAndEpisodeCache, RecommendationsCache recommendationsCache, ChannelFollowManager userManager, Scheduler mainThread) {
        super(userManager, mainThread);
        this.networkService = networkService;
        this.networkServiceV3 = networkServiceV3;
        this.showAndEpisodeCache = showAndEpisodeCache;
        this.recommendationsCache = recommendationsCache;
    }

    public final Observable<ChannelEntity> loadChannel(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        // Unlike ChannelRepository.loadChannel, no user JWT is fetched first; the request goes
        // straight to getChannel.
        Observable<ChannelEntity> observeOn = networkService.getChannel(channelId).flatMap(FirstItemExtractor.INSTANCE).subscribeOn(Schedulers.io()).observeOn(mainThread);
        Intrinsics.checkNotNullExpressionValue(observeOn, "networkService.getChanne…   .observeOn(mainThread)");
        return observeOn;
    }

    public final Observable<String> loadChannelIds() {
        Observable observable = Observable.create(new PaymentLinkEmitter<>(1, this));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.create<String…          }\n            }");
        // This is observeOn, not subscribeOn: the emitter runs on whichever thread subscribes and
        // only its items move to io; in getEpisodeList the later subscribeOn(io) makes that
        // subscription happen on io.
        Observable<String> observeOn = observable.observeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(observeOn, "observable.observeOn(Schedulers.io())");
        return observeOn;
    }

    public final Observable<ModuleResponse> getEpisodeList(String channelId, String order, int page, boolean originalsOnly) {
        Observable<ModuleResponse> observeOn;
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(order, "order");
        // Assembled before the played check below, but no request is made unless this branch is
        // returned and subscribed.
        Observable<ModuleResponse> observeOn2 = loadChannelIds().flatMap(new EpisodesFetcher<>(this, channelId, page, order)).flatMap(new EpisodesResponseMapper<>(this, page)).subscribeOn(Schedulers.io()).observeOn(mainThread);
        Intrinsics.checkNotNullExpressionValue(observeOn2, "userJwt\n                …   .observeOn(mainThread)");
        // Later pages of a show marked as played come back as an empty list
        if (page > 0 && this.showAndEpisodeCache.isMarkedAsPlayed(channelId) && originalsOnly) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new SimpleCydarioList(new ArrayList()));
            ModuleResponse moduleResponse = new ModuleResponse(arrayList, page, -1);
            observeOn = Observable.just(moduleResponse).subscribeOn(Schedulers.io()).observeOn(mainThread);
            Intrinsics.checkNotNullExpressionValue(observeOn, "Observable.just(ModuleRe…   .observeOn(mainThread)");
        } else {
            observeOn = observeOn2;
        }
        // Both branches pass through this final subscribeOn and observeOn, so subscribers receive
        // the page on mainThread either way.
        Observable<ModuleResponse> observeOn3 = observeOn.subscribeOn(Schedulers.io()).observeOn(mainThread);
        Intrinsics.checkNotNullExpressionValue(observeOn3, "getEpisodeList(page, cha…   .observeOn(mainThread)");
        return observeOn3;
    }

}
