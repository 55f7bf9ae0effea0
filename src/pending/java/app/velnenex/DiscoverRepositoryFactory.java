package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkServiceV3;

import app.cache.ContentCache;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

/**
 * Every get() call creates a new DiscoverRepository. Its country is left unset, so the caller must
 * assign it before caching a discovery response.
 */
public final class DiscoverRepositoryFactory implements h2.a.a {
    public final h2.a.a<ContentCache> cacheProvider;
    public final h2.a.a<Scheduler> mainThreadProvider;
    public final h2.a.a<AppApiNetworkServiceV3> networkServiceV3Provider;
    public final h2.a.a<ChannelFollowManager> userManagerProvider;

    public DiscoverRepositoryFactory(h2.a.a<AppApiNetworkServiceV3> networkServiceV3Provider, h2.a.a<ChannelFollowManager> userManagerProvider, h2.a.a<Scheduler> mainThreadProvider, h2.a.a<ContentCache> cacheProvider) {
        this.networkServiceV3Provider = networkServiceV3Provider;
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override // h2.a.a
    public Object get() {
        return new DiscoverRepository(this.networkServiceV3Provider.get(), this.userManagerProvider.get(), this.mainThreadProvider.get(), this.cacheProvider.get());
    }
}
