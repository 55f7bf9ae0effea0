/*
 * Provider that builds a new ListenLaterViewModel on every get call. Each of the five dependencies
 * is taken from its own provider at that moment.
 */
package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import com.cydario.data.database.EntityDatabase;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ContinueRepositoryFactory implements Provider {
    public final Provider<EntityDatabase> database;
    public final Provider<AppApiNetworkService> networkService;
    public final Provider<AppApiNetworkServiceV3> networkServiceV3;
	public final Provider<Scheduler> mainThread;
	public final Provider<ChannelFollowManager> userManager;

    /**
     * The constructor arguments come in the same order that get passes them to the view model.
     */
    public ContinueRepositoryFactory(Provider<ChannelFollowManager> userManager, Provider<EntityDatabase> database, Provider<AppApiNetworkService> networkService, Provider<AppApiNetworkServiceV3> networkServiceV3, Provider<Scheduler> mainThread) {
        this.userManager = userManager;
        this.database = database;
        this.networkService = networkService;
        this.networkServiceV3 = networkServiceV3;
        this.mainThread = mainThread;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so two calls give two distinct view models.
        return new ListenLaterViewModel(this.userManager.get(), this.database.get(), this.networkService.get(), this.networkServiceV3.get(), this.mainThread.get());
    }
}
