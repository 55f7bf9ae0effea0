/*
 * Keeps four injected providers and builds a new SearchViewModel2 from their current values on
 * every get() call.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.ChannelRepository;
import app.user.session.ChannelFollowManager;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class SearchViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<ChannelRepository> searchRepositoryProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;
    public final Provider<Scheduler> mainThreadProvider;

    /**
     * Arguments arrive as application, scheduler, follow manager and repository, the order
     * SearchViewModel2's constructor expects; that constructor null-checks each value.
     */
    public SearchViewModelFactory(Provider<Application> applicationProvider, Provider<Scheduler> mainThreadProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<ChannelRepository> searchRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.userManagerProvider = userManagerProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {

        // No instance is kept, so each call yields a separate view model that registers its own
        // follow observer and history subscription.
        return new SearchViewModel2(this.applicationProvider.get(), this.mainThreadProvider.get(), this.userManagerProvider.get(), this.searchRepositoryProvider.get());
    }
}
