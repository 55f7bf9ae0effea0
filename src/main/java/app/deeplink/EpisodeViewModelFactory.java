/*
 * javax.inject provider that creates a new EpisodeViewModel on each get(). It draws one value from
 * each of its six stored providers, in constructor order. Nothing is cached, so every call yields
 * a separate view model with its own subscriptions.
 */
package app.deeplink;

import android.app.Application;

import app.download3.DownloadControl;
import app.velnenex.EpisodeCacheRepository;
import app.velnenex.ListenLaterViewModel;
import app.playback.PlaybackManager;
import app.user.session.ChannelFollowManager;
import javax.inject.Provider;

public final class EpisodeViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<PlaybackManager> playerApiProvider;
    public final Provider<DownloadControl> downloadManagerProvider;

    public final Provider<ChannelFollowManager> userManagerProvider;
    public final Provider<ListenLaterViewModel> favoriteRepositoryProvider;
    public final Provider<EpisodeCacheRepository> velneNexRepositoryProvider;



    /**
     * The providers are stored without checks, so a null provider fails only when get() calls it.
     */
    public EpisodeViewModelFactory(Provider<Application> applicationProvider, Provider<PlaybackManager> playerApiProvider, Provider<DownloadControl> downloadManagerProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<ListenLaterViewModel> favoriteRepositoryProvider, Provider<EpisodeCacheRepository> velneNexRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.playerApiProvider = playerApiProvider;
        this.downloadManagerProvider = downloadManagerProvider;

        this.userManagerProvider = userManagerProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.velneNexRepositoryProvider = velneNexRepositoryProvider;
    }

    @Override
    public Object get() {
        // The EpisodeViewModel constructor null-checks every value, so a provider that returns
        // null makes get() throw. The Application must also be a CydarioApplication because of the
        // constructor's cast.
        Application application = this.applicationProvider.get();
        PlaybackManager playerApi = this.playerApiProvider.get();
        DownloadControl downloadManager = this.downloadManagerProvider.get();
        ChannelFollowManager userManager = this.userManagerProvider.get();
        ListenLaterViewModel favoriteRepository = this.favoriteRepositoryProvider.get();
        EpisodeCacheRepository velneNexRepository = this.velneNexRepositoryProvider.get();
        // Each new view model subscribes to playback and download streams right away. Calling
        // get() again therefore starts another set of subscriptions rather than reusing one.
        return new EpisodeViewModel(application, playerApi, downloadManager, userManager, favoriteRepository, velneNexRepository);
    }
}
