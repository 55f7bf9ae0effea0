/*
 * Provider that builds a new EpisodeCacheRepository on each get call.
 */
package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import javax.inject.Provider;

public final class EpisodeCacheRepositoryFactory implements Provider {
    public final Provider<AppApiNetworkService> networkServiceProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;

    public EpisodeCacheRepositoryFactory(Provider<ChannelFollowManager> userManagerProvider, Provider<AppApiNetworkService> networkServiceProvider) {
        this.userManagerProvider = userManagerProvider;
        this.networkServiceProvider = networkServiceProvider;
    }

    @Override
    public Object get() {
        // The user manager is passed first and the network service second, matching the repository
        // constructor; both are taken fresh from their providers.
        return new EpisodeCacheRepository(this.userManagerProvider.get(), this.networkServiceProvider.get());
    }
}
