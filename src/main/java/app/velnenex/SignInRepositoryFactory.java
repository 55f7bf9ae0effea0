/*
 * Supplies SignInRepository for dependency injection: each get() reads the network service, user
 * manager and main-thread scheduler from their providers and builds a new repository.
 */
package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkService;
import app.user.session.ChannelFollowManager;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class SignInRepositoryFactory implements Provider<SignInRepository> {

    public final Provider<ChannelFollowManager> userManagerProvider;
    public final Provider<Scheduler> mainThreadProvider;
    public final Provider<AppApiNetworkService> networkServiceProvider;

    /**
     * The parameters come in a different order from the fields; callers must follow the
     * parameters.
     */
    public SignInRepositoryFactory(Provider<AppApiNetworkService> networkServiceProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<Scheduler> mainThreadProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public SignInRepository get() {
        AppApiNetworkService networkService = this.networkServiceProvider.get();
        ChannelFollowManager userManager = this.userManagerProvider.get();
        Scheduler mainThread = this.mainThreadProvider.get();
        // No null checks happen here or in SignInRepository's own constructor body.
        return new SignInRepository(networkService, userManager, mainThread);
    }
}
