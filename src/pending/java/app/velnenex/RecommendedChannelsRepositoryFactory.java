package app.velnenex;

import app.cache.RecommendationsCache;
import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import io.reactivex.Scheduler;

/**
 * Builds a new RecommendedChannelsRepository on every get(). Its constructor filters the cached
 * recommendations right away.
 */
public final class RecommendedChannelsRepositoryFactory implements h2.a.a {
    public final h2.a.a<Scheduler> mainThread;
    public final h2.a.a<AppApiNetworkService> networkService;
    public final h2.a.a<RecommendationsCache> recommendationsCache;
    public final h2.a.a<ChannelFollowManager> userManager;

    public RecommendedChannelsRepositoryFactory(h2.a.a<AppApiNetworkService> networkService, h2.a.a<RecommendationsCache> recommendationsCache, h2.a.a<ChannelFollowManager> userManager, h2.a.a<Scheduler> mainThread) {
        this.networkService = networkService;
        this.recommendationsCache = recommendationsCache;
        this.userManager = userManager;
        this.mainThread = mainThread;
    }

    @Override
    public Object get() {
        // Argument order is network service, recommendations cache, user manager, main thread.
        return new RecommendedChannelsRepository(this.networkService.get(), this.recommendationsCache.get(), this.userManager.get(), this.mainThread.get());
    }
}
