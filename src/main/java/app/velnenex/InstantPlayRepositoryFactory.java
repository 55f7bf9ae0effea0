/*
 * A javax.inject Provider that builds a new InstantPlayRepository on each get from five injected
 * providers.
 */
package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import com.cydario.data.database.EntityDatabase;

import app.user.session.ChannelFollowManager;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class InstantPlayRepositoryFactory implements Provider {
    public final Provider<EntityDatabase> databaseProvider;
    public final Provider<Scheduler> mainThreadProvider;
    public final Provider<AppApiNetworkService> networkServiceProvider;
    public final Provider<AppApiNetworkServiceV3> networkServiceV3Provider;
    public final Provider<ChannelFollowManager> userManagerProvider;

    /**
     * The database provider comes before the main-thread provider, matching the
     * InstantPlayRepository constructor, so get can pass the values straight through in order.
     */
    public InstantPlayRepositoryFactory(Provider<AppApiNetworkService> networkServiceProvider, Provider<AppApiNetworkServiceV3> networkServiceV3Provider, Provider<ChannelFollowManager> userManagerProvider, Provider<EntityDatabase> databaseProvider, Provider<Scheduler> mainThreadProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.networkServiceV3Provider = networkServiceV3Provider;
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each provider is asked once per call. The database value only feeds the
        // RecommendationsCache that the repository constructs, so every repository returned here
        // has its own cache instance, even if the database itself is shared.
        return new InstantPlayRepository(this.networkServiceProvider.get(), this.networkServiceV3Provider.get(), this.userManagerProvider.get(), this.databaseProvider.get(), this.mainThreadProvider.get());
    }
}
