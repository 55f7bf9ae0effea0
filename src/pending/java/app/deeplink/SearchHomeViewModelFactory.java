package app.deeplink;

import android.app.Application;

import app.velnenex.ModuleListBuilder;
import app.velnenex.RecommendationsRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

/**
 * get() builds a FeedViewModel. searchRepositoryProvider supplies a ModuleListBuilder and
 * searchRepositoryV2Provider a RecommendationsRepository.
 */
public final class SearchHomeViewModelFactory implements h2.a.a {
    public final h2.a.a<Application> applicationProvider;
    public final h2.a.a<Scheduler> mainThreadProvider;
    public final h2.a.a<RecommendationsRepository> searchRepositoryV2Provider;
    public final h2.a.a<ModuleListBuilder> searchRepositoryProvider;
    public final h2.a.a<ChannelFollowManager> userManagerProvider;

    public SearchHomeViewModelFactory(h2.a.a<Application> applicationProvider, h2.a.a<ChannelFollowManager> userManagerProvider, h2.a.a<ModuleListBuilder> searchRepositoryProvider, h2.a.a<RecommendationsRepository> searchRepositoryV2Provider, h2.a.a<Scheduler> mainThreadProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.searchRepositoryV2Provider = searchRepositoryV2Provider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override // h2.a.a
    public Object get() {

        // Every call pulls a value from each provider and builds a new view model. The arguments
        // keep the constructor's order, with the main thread last.
        return new FeedViewModel(this.applicationProvider.get(), this.userManagerProvider.get(), this.searchRepositoryProvider.get(), this.searchRepositoryV2Provider.get(), this.mainThreadProvider.get());
    }
}
