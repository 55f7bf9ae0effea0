/*
 * A javax.inject Provider that builds a DiscoverRepository from four injected providers.
 */
package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkServiceV3;

import app.cache.ContentCache;
import app.user.session.ChannelFollowManager;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class DiscoverRepositoryFactory implements Provider {
    public final Provider<ContentCache> cacheProvider;
    public final Provider<Scheduler> mainThreadProvider;
    public final Provider<AppApiNetworkServiceV3> networkServiceV3Provider;
    public final Provider<ChannelFollowManager> userManagerProvider;

    /**
     * The parameters come in the same order the DiscoverRepository constructor takes them: V3
     * service, user manager, main-thread scheduler, cache.
     */
    public DiscoverRepositoryFactory(Provider<AppApiNetworkServiceV3> networkServiceV3Provider, Provider<ChannelFollowManager> userManagerProvider, Provider<Scheduler> mainThreadProvider, Provider<ContentCache> cacheProvider) {
        this.networkServiceV3Provider = networkServiceV3Provider;
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Every get builds a fresh DiscoverRepository and asks each provider once. Whether
        // dependencies are shared therefore depends on how those providers are scoped, and country
        // starts unset on each new instance.
        return new DiscoverRepository(this.networkServiceV3Provider.get(), this.userManagerProvider.get(), this.mainThreadProvider.get(), this.cacheProvider.get());
    }
}
