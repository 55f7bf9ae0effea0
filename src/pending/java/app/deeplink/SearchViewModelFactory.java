package app.deeplink;

import android.app.Application;

import app.velnenex.ChannelRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

/**
 * Every get() builds a new SearchViewModel2. This constructor takes the main-thread provider
 * second, matching the view model's parameter order.
 */
public final class SearchViewModelFactory implements h2.a.a {
    public final h2.a.a<Application> applicationProvider;
    public final h2.a.a<ChannelRepository> searchRepositoryProvider;
    public final h2.a.a<ChannelFollowManager> userManagerProvider;
    public final h2.a.a<Scheduler> mainThreadProvider;

    public SearchViewModelFactory(h2.a.a<Application> applicationProvider, h2.a.a<Scheduler> mainThreadProvider, h2.a.a<ChannelFollowManager> userManagerProvider, h2.a.a<ChannelRepository> searchRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.userManagerProvider = userManagerProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    @Override // h2.a.a
    public Object get() {

        return new SearchViewModel2(this.applicationProvider.get(), this.mainThreadProvider.get(), this.userManagerProvider.get(), this.searchRepositoryProvider.get());
    }
}
