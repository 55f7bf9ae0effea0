package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import io.reactivex.Scheduler;

/**
 * Builds a new SuggestionsRepository on every get(), reading each provider at that moment.
 */
public final class SuggestionsRepositoryFactory implements h2.a.a {
    public final h2.a.a<AppApiNetworkService> networkServiceProvider;
	public final h2.a.a<Scheduler> mainThreadProvider;
    public final h2.a.a<ChannelFollowManager> userManagerProvider;

    public SuggestionsRepositoryFactory(h2.a.a<AppApiNetworkService> networkServiceProvider, h2.a.a<ChannelFollowManager> userManagerProvider, h2.a.a<Scheduler> mainThreadProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public Object get() {
        // Argument order is network service, user manager, main thread.
        return new SuggestionsRepository(this.networkServiceProvider.get(), this.userManagerProvider.get(), this.mainThreadProvider.get());
    }
}
