/*
 * Provider that builds a new ExperimentsRepository on each get call.
 */
package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class ExperimentsRepositoryFactory implements Provider {
    public final Provider<AppApiNetworkService> networkServiceProvider;
	public final Provider<Scheduler> mainThreadProvider;
	public final Provider<ChannelFollowManager> userManagerProvider;

    /**
     * The constructor takes its providers in the same order as the repository constructor's
     * parameters: network service, user manager, scheduler.
     */
    public ExperimentsRepositoryFactory(Provider<AppApiNetworkService> networkServiceProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<Scheduler> mainThreadProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public Object get() {
        // Each dependency is taken fresh from its provider on every call.
        return new ExperimentsRepository(this.networkServiceProvider.get(), this.userManagerProvider.get(), this.mainThreadProvider.get());
    }
}
