/*
 * Holds five injected providers and builds a new EpisodeFilterViewModel from their current values
 * on each get() call.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.DownloadRepository;
import app.velnenex.ShowRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class CoverViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;
    public final Provider<DownloadRepository> coverRepositoryProvider;
    public final Provider<ShowRepository> coverStoreProvider;
    public final Provider<Scheduler> mainThreadProvider;

    /**
     * The constructor takes application, follow manager, download repository, show repository and
     * scheduler, in the same order that get() passes them on.
     */
    public CoverViewModelFactory(Provider<Application> applicationProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<DownloadRepository> coverRepositoryProvider, Provider<ShowRepository> coverStoreProvider, Provider<Scheduler> mainThreadProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
        this.coverRepositoryProvider = coverRepositoryProvider;
        this.coverStoreProvider = coverStoreProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // No instance is cached: every call asks each provider again and returns a fresh view
        // model, so callers that need one shared instance must keep it themselves.
        return new EpisodeFilterViewModel(this.applicationProvider.get(), this.userManagerProvider.get(), this.coverRepositoryProvider.get(), this.coverStoreProvider.get(), this.mainThreadProvider.get());
    }
}
