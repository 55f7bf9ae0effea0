package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import com.cydario.data.database.EntityDatabase;
import io.reactivex.Scheduler;

/**
 * Despite its name, get() builds a new ListenLaterViewModel on every call.
 */
public final class ContinueRepositoryFactory implements h2.a.a {
    public final h2.a.a<EntityDatabase> database;
    public final h2.a.a<AppApiNetworkService> networkService;
    public final h2.a.a<AppApiNetworkServiceV3> networkServiceV3;
	public final h2.a.a<Scheduler> mainThread;
	public final h2.a.a<ChannelFollowManager> userManager;

    public ContinueRepositoryFactory(h2.a.a<ChannelFollowManager> userManager, h2.a.a<EntityDatabase> database, h2.a.a<AppApiNetworkService> networkService, h2.a.a<AppApiNetworkServiceV3> networkServiceV3, h2.a.a<Scheduler> mainThread) {
        this.userManager = userManager;
        this.database = database;
        this.networkService = networkService;
        this.networkServiceV3 = networkServiceV3;
        this.mainThread = mainThread;
    }

    @Override
    public Object get() {
        // Argument order is user manager, database, network service, network service V3, main
        // thread.
        return new ListenLaterViewModel(this.userManager.get(), this.database.get(), this.networkService.get(), this.networkServiceV3.get(), this.mainThread.get());
    }
}
