package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;

/**
 * Builds a new EpisodeCacheRepository on every get(). The user manager comes first, matching that
 * constructor.
 */
public final class EpisodeCacheRepositoryFactory implements h2.a.a {
    public final h2.a.a<AppApiNetworkService> networkServiceProvider;
    public final h2.a.a<ChannelFollowManager> userManagerProvider;

    public EpisodeCacheRepositoryFactory(h2.a.a<ChannelFollowManager> userManagerProvider, h2.a.a<AppApiNetworkService> networkServiceProvider) {
        this.userManagerProvider = userManagerProvider;
        this.networkServiceProvider = networkServiceProvider;
    }

    @Override
    public Object get() {
        return new EpisodeCacheRepository(this.userManagerProvider.get(), this.networkServiceProvider.get());
    }
}
