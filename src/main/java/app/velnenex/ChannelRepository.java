/*
 * Fetches one channel for the current user: loadChannel waits for the user JWT, hands it with the
 * url and this repository to JwtShowMapper, runs on io and delivers on mainThread.
 */
package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.data.database.entities.ChannelEntity;
import app.cache.SearchHistoryRepository;
import app.user.session.ChannelFollowManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JwtShowMapper;

public final class ChannelRepository extends UserRepositoryBase {

    public final AppApiNetworkService networkService;

    public final ChannelFollowManager userManager;

    public final SearchHistoryRepository searchHistoryCache;

    public ChannelRepository(AppApiNetworkService networkService, ChannelFollowManager userManager, Scheduler mainThread, SearchHistoryRepository searchHistoryCache) {
        // userManager and mainThread go to UserRepositoryBase; getUserJwt and the mainThread used
        // below come from that base class.
        super(userManager, mainThread);
        this.networkService = networkService;
        this.userManager = userManager;
        this.searchHistoryCache = searchHistoryCache;
    }

    public final Observable<ChannelEntity> loadChannel(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // subscribeOn(io) starts the JWT lookup and the request on an io thread; observeOn passes
        // results and errors to mainThread.
        Observable<ChannelEntity> observeOn = getUserJwt().flatMap(new JwtShowMapper<>(1, this, url)).subscribeOn(Schedulers.io()).observeOn(mainThread);
        Intrinsics.checkNotNullExpressionValue(observeOn, "userJwt\n                …   .observeOn(mainThread)");
        return observeOn;
    }

}
