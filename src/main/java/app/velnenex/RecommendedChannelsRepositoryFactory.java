/*
 * Provider that builds a new RecommendedChannelsRepository on each get call.
 */
package app.velnenex;

import app.cache.RecommendationsCache;
import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class RecommendedChannelsRepositoryFactory implements Provider {
    public final Provider<Scheduler> mainThread;
    public final Provider<AppApiNetworkService> networkService;
    public final Provider<RecommendationsCache> recommendationsCache;
    public final Provider<ChannelFollowManager> userManager;

    /**
     * The providers come in the same order as the repository constructor's parameters: network
     * service, cache, user manager, scheduler.
     */
    public RecommendedChannelsRepositoryFactory(Provider<AppApiNetworkService> networkService, Provider<RecommendationsCache> recommendationsCache, Provider<ChannelFollowManager> userManager, Provider<Scheduler> mainThread) {
        this.networkService = networkService;
        this.recommendationsCache = recommendationsCache;
        this.userManager = userManager;
        this.mainThread = mainThread;
    }

    @Override
    public Object get() {
        // Every dependency is taken fresh from its provider, so each repository may get new
        // instances if the providers create them.
        return new RecommendedChannelsRepository(this.networkService.get(), this.recommendationsCache.get(), this.userManager.get(), this.mainThread.get());
    }
}
