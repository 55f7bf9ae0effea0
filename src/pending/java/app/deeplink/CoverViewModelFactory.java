package app.deeplink;

import android.app.Application;

import app.velnenex.DownloadRepository;
import app.velnenex.ShowRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

/**
 * Every get() builds a new EpisodeFilterViewModel. coverRepositoryProvider supplies a
 * DownloadRepository and coverStoreProvider a ShowRepository, passed in that order.
 */
public final class CoverViewModelFactory implements h2.a.a {
    public final h2.a.a<Application> applicationProvider;
    public final h2.a.a<ChannelFollowManager> userManagerProvider;
    public final h2.a.a<DownloadRepository> coverRepositoryProvider;
    public final h2.a.a<ShowRepository> coverStoreProvider;
    public final h2.a.a<Scheduler> mainThreadProvider;

    public CoverViewModelFactory(h2.a.a<Application> applicationProvider, h2.a.a<ChannelFollowManager> userManagerProvider, h2.a.a<DownloadRepository> coverRepositoryProvider, h2.a.a<ShowRepository> coverStoreProvider, h2.a.a<Scheduler> mainThreadProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
        this.coverRepositoryProvider = coverRepositoryProvider;
        this.coverStoreProvider = coverStoreProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override // h2.a.a
    public Object get() {
        return new EpisodeFilterViewModel(this.applicationProvider.get(), this.userManagerProvider.get(), this.coverRepositoryProvider.get(), this.coverStoreProvider.get(), this.mainThreadProvider.get());
    }
}
