/*
 * Provider that builds a new SuggestedChannelsRepository on each get call.
 */
package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class SuggestedChannelsRepositoryFactory implements Provider {
    public final Provider<Scheduler> mainThreadProvider;
    public final Provider<AppApiNetworkService> networkServiceProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;

    /**
     * The providers come in the same order as the repository constructor's parameters: network
     * service, user manager, scheduler.
     */
    public SuggestedChannelsRepositoryFactory(Provider<AppApiNetworkService> networkServiceProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<Scheduler> mainThreadProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public Object get() {
        // Each dependency is taken fresh from its provider at the time of the call.
        return new SuggestedChannelsRepository(this.networkServiceProvider.get(), this.userManagerProvider.get(), this.mainThreadProvider.get());
    }
}
