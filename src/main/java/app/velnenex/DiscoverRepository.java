/*
 * Holds the V3 network service and content cache that discover requests use. It sits on top of the
 * user and main-thread scheduler kept by UserRepositoryBase.
 */
package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkServiceV3;

import app.cache.ContentCache;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoverRepository extends UserRepositoryBase {
    public final ContentCache cache;
    /**
     * Not set by the constructor and mutable. It must be assigned before DiscoveryResponseCacher
     * runs, which throws while it is still null.
     */
    public String country;
    public final AppApiNetworkServiceV3 networkServiceV3;

    public DiscoverRepository(AppApiNetworkServiceV3 appApiNetworkServiceV3, ChannelFollowManager channelFollowManager, Scheduler mainThread, ContentCache contentCache) {
        super(channelFollowManager, mainThread);
        Intrinsics.checkNotNullParameter(appApiNetworkServiceV3, "networkServiceV3");
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        Intrinsics.checkNotNullParameter(contentCache, "cache");
        this.networkServiceV3 = appApiNetworkServiceV3;
        this.cache = contentCache;
    }
}
