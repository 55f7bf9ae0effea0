/*
 * Builds ModuleListBuilder instances for dependency injection: each get() takes one value from
 * each of the four providers and passes them to the constructor as network service, user manager,
 * main-thread scheduler and cache.
 */
package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkService;
import app.cache.ContentCache;
import app.user.session.ChannelFollowManager;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class ModuleListBuilderFactory implements Provider<ModuleListBuilder> {

    public final Provider<ContentCache> cacheProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;
    public final Provider<Scheduler> mainThreadProvider;
    public final Provider<AppApiNetworkService> networkServiceProvider;

    /**
     * The parameter order differs from the field order; callers must follow the parameters.
     */
    public ModuleListBuilderFactory(Provider<AppApiNetworkService> networkServiceProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<Scheduler> mainThreadProvider, Provider<ContentCache> cacheProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ModuleListBuilder get() {
        AppApiNetworkService networkService = this.networkServiceProvider.get();
        ChannelFollowManager userManager = this.userManagerProvider.get();
        Scheduler mainThread = this.mainThreadProvider.get();
        ContentCache cache = this.cacheProvider.get();
        // Every call returns a new builder; whether its parts are shared with earlier builders
        // depends only on what the providers return, and a null from any of them is rejected by
        // ModuleListBuilder's constructor checks.
        return new ModuleListBuilder(networkService, userManager, mainThread, cache);
    }
}
