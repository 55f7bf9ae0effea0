package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import io.reactivex.Scheduler;

public final class ExperimentsRepositoryFactory implements h2.a.a {
    public final h2.a.a<AppApiNetworkService> networkServiceProvider;
	public final h2.a.a<Scheduler> mainThreadProvider;
	public final h2.a.a<ChannelFollowManager> userManagerProvider;

    public ExperimentsRepositoryFactory(h2.a.a<AppApiNetworkService> networkServiceProvider, h2.a.a<ChannelFollowManager> userManagerProvider, h2.a.a<Scheduler> mainThreadProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public Object get() {
        return new ExperimentsRepository(this.networkServiceProvider.get(), this.userManagerProvider.get(), this.mainThreadProvider.get());
    }
}
