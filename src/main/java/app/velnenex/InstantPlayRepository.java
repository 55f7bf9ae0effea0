/*
 * Holds the two network services and a RecommendationsCache used for instant play, on top of the
 * user and main-thread scheduler kept by UserRepositoryBase. The cache is not injected: it is
 * built here from the entity database and the inherited user. So each repository instance owns its
 * own cache.
 */
package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.EntityDatabase;

import app.cache.RecommendationsCache;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;

public final class InstantPlayRepository extends UserRepositoryBase {
    public final RecommendationsCache instantPlayCache;
    public final AppApiNetworkService networkService;
    public final AppApiNetworkServiceV3 networkServiceV3;

    public InstantPlayRepository(AppApiNetworkService appApiNetworkService, AppApiNetworkServiceV3 appApiNetworkServiceV3, ChannelFollowManager channelFollowManager, EntityDatabase entityDatabase, Scheduler mainThread) {
        super(channelFollowManager, mainThread);
        Intrinsics.checkNotNullParameter(appApiNetworkService, "networkService");
        Intrinsics.checkNotNullParameter(appApiNetworkServiceV3, "networkServiceV3");
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        // The entity database is only used to build the cache below and is not kept as a field.
        Intrinsics.checkNotNullParameter(entityDatabase, "entityDatabase");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        this.networkService = appApiNetworkService;
        this.networkServiceV3 = appApiNetworkServiceV3;
        // user is inherited from UserRepositoryBase; if it is null here the check throws and no
        // cache is created.
        IUser iUser = this.user;
        Intrinsics.checkNotNullExpressionValue(iUser, "user");
        this.instantPlayCache = new RecommendationsCache(entityDatabase, iUser);
    }
}
