package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.EntityDatabase;

import app.cache.RecommendationsCache;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

public final class InstantPlayRepository extends UserRepositoryBase {
    public final RecommendationsCache instantPlayCache;
    public final AppApiNetworkService networkService;
    public final AppApiNetworkServiceV3 networkServiceV3;

    public InstantPlayRepository(AppApiNetworkService appApiNetworkService, AppApiNetworkServiceV3 appApiNetworkServiceV3, ChannelFollowManager channelFollowManager, EntityDatabase entityDatabase, Scheduler mainThread) {
        super(channelFollowManager, mainThread);
        i2.n.b.e.e(appApiNetworkService, "networkService");
        i2.n.b.e.e(appApiNetworkServiceV3, "networkServiceV3");
        i2.n.b.e.e(channelFollowManager, "userManager");
        i2.n.b.e.e(entityDatabase, "entityDatabase");
        i2.n.b.e.e(mainThread, "mainThread");
        this.networkService = appApiNetworkService;
        this.networkServiceV3 = appApiNetworkServiceV3;
        // The cache is built from the inherited user, so super() must run first. The repository
        // and its cache then share that user.
        IUser iUser = this.user;
        i2.n.b.e.d(iUser, "user");
        this.instantPlayCache = new RecommendationsCache(entityDatabase, iUser);
    }
}
