/*
 * A javax.inject Provider that builds a new ModulesRepository on each get from five injected
 * providers.
 */
package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;

import app.cache.ContentCache;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class RepositoryFactory implements Provider {
    public final Provider<ContentCache> cacheProvider;
    public final Provider<Scheduler> mainThreadProvider;
    public final Provider<AppApiNetworkService> networkServiceProvider;
    public final Provider<AppApiNetworkServiceV3> networkServiceV3Provider;
    public final Provider<ChannelFollowManager> userManagerProvider;

    /**
     * The parameters come in the order ModulesRepository's constructor receives them in get, with
     * the main-thread scheduler before the cache.
     */
    public RepositoryFactory(Provider<AppApiNetworkService> networkServiceProvider, Provider<AppApiNetworkServiceV3> networkServiceV3Provider, Provider<ChannelFollowManager> userManagerProvider, Provider<Scheduler> mainThreadProvider, Provider<ContentCache> cacheProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.networkServiceV3Provider = networkServiceV3Provider;
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each provider is asked once per call. A new repository shares a dependency with earlier
        // ones only if that provider hands back a shared instance.
        return new ModulesRepository(this.networkServiceProvider.get(), this.networkServiceV3Provider.get(), this.userManagerProvider.get(), this.mainThreadProvider.get(), this.cacheProvider.get());
    }
}
