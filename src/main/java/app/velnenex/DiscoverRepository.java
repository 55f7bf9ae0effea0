package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkServiceV3;

import app.cache.ContentCache;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

public final class DiscoverRepository extends UserRepositoryBase {
    public final ContentCache cache;
    /**
     * The constructor does not set this and it is not final. It must be assigned before
     * DiscoveryResponseCacher runs, which needs it non-null.
     */
    public String country;
    public final AppApiNetworkServiceV3 networkServiceV3;

    public DiscoverRepository(AppApiNetworkServiceV3 appApiNetworkServiceV3, ChannelFollowManager channelFollowManager, Scheduler mainThread, ContentCache contentCache) {
        super(channelFollowManager, mainThread);
        i2.n.b.e.e(appApiNetworkServiceV3, "networkServiceV3");
        i2.n.b.e.e(channelFollowManager, "userManager");
        i2.n.b.e.e(mainThread, "mainThread");
        i2.n.b.e.e(contentCache, "cache");
        this.networkServiceV3 = appApiNetworkServiceV3;
        this.cache = contentCache;
    }
}
