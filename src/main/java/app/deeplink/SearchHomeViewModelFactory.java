/*
 * Keeps five injected providers and builds a new FeedViewModel from their current values on each
 * get() call.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.ModuleListBuilder;
import app.velnenex.RecommendedChannelsRepository;
import app.user.session.ChannelFollowManager;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class SearchHomeViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<Scheduler> mainThreadProvider;
    public final Provider<RecommendedChannelsRepository> searchRepositoryV2Provider;
    public final Provider<ModuleListBuilder> searchRepositoryProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;

    /**
     * The module list builder comes before the recommended channels repository, and get() passes
     * them to FeedViewModel in that same order, after the application and follow manager and
     * before the scheduler.
     */
    public SearchHomeViewModelFactory(Provider<Application> applicationProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<ModuleListBuilder> searchRepositoryProvider, Provider<RecommendedChannelsRepository> searchRepositoryV2Provider, Provider<Scheduler> mainThreadProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.searchRepositoryV2Provider = searchRepositoryV2Provider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {

        // Nothing is cached; each call asks every provider again and yields a separate view model.
        return new FeedViewModel(this.applicationProvider.get(), this.userManagerProvider.get(), this.searchRepositoryProvider.get(), this.searchRepositoryV2Provider.get(), this.mainThreadProvider.get());
    }
}
