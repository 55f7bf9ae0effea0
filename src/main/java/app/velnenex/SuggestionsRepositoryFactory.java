/*
 * Provider that builds a new IntercomRepository on each get call from three providers.
 */
package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SuggestionsRepositoryFactory implements Provider {
    public final Provider<AppApiNetworkService> networkServiceProvider;
	public final Provider<Scheduler> mainThreadProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;

    /**
     * The providers come in the same order that get passes them on: network service, user manager,
     * scheduler.
     */
    public SuggestionsRepositoryFactory(Provider<AppApiNetworkService> networkServiceProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<Scheduler> mainThreadProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so every call gives a distinct repository.
        return new IntercomRepository(this.networkServiceProvider.get(), this.userManagerProvider.get(), this.mainThreadProvider.get());
    }
}
