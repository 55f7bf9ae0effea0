package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import com.cydario.data.database.EntityDatabase;

import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

public final class InstantPlayRepositoryFactory implements h2.a.a {
    public final h2.a.a<EntityDatabase> databaseProvider;
    public final h2.a.a<Scheduler> mainThreadProvider;
    public final h2.a.a<AppApiNetworkService> networkServiceProvider;
    public final h2.a.a<AppApiNetworkServiceV3> networkServiceV3Provider;
    public final h2.a.a<ChannelFollowManager> userManagerProvider;

    public InstantPlayRepositoryFactory(h2.a.a<AppApiNetworkService> networkServiceProvider, h2.a.a<AppApiNetworkServiceV3> networkServiceV3Provider, h2.a.a<ChannelFollowManager> userManagerProvider, h2.a.a<EntityDatabase> databaseProvider, h2.a.a<Scheduler> mainThreadProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.networkServiceV3Provider = networkServiceV3Provider;
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override // h2.a.a
    public Object get() {
        // Each get() call builds a new repository, and with it a new recommendations cache. The
        // database comes fourth, before the main thread, matching the constructor.
        return new InstantPlayRepository(this.networkServiceProvider.get(), this.networkServiceV3Provider.get(), this.userManagerProvider.get(), this.databaseProvider.get(), this.mainThreadProvider.get());
    }
}
