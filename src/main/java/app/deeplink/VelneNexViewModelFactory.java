/*
 * Supplies VelneNexViewModel to injection by resolving its five dependencies from providers. The
 * application the provider returns must be a CydarioApplication, because the view model's
 * constructor casts it.
 */
package app.deeplink;

import android.app.Application;

import app.download3.DownloadControl;
import app.velnenex.EpisodeCacheRepository;
import app.playback.PlaybackManager;
import app.user.session.ChannelFollowManager;
import javax.inject.Provider;

/**
 * Every get() creates a new VelneNexViewModel. Nothing is cached, and each provider is asked
 * for its dependency on every call.
 */
public final class VelneNexViewModelFactory implements Provider {
  public final Provider<Application> applicationProvider;
  public final Provider<PlaybackManager> playerApiProvider;
  public final Provider<ChannelFollowManager> userManagerProvider;
  public final Provider<DownloadControl> downloadManagerProvider;
  public final Provider<EpisodeCacheRepository> velneNexRepositoryProvider;

  @Override public Object get() {
    // Arguments follow the constructor's order: application, player, user manager, download
    // control, episode cache. A null from any provider fails the constructor's checks.
    return
            new VelneNexViewModel(this.applicationProvider.get(),
      this.playerApiProvider.get(), this.userManagerProvider.get(),
      this.downloadManagerProvider.get(), this.velneNexRepositoryProvider.get());
  }

  public VelneNexViewModelFactory(Provider<Application> applicationProvider, Provider<PlaybackManager> playerApiProvider,
      Provider<ChannelFollowManager> userManagerProvider, Provider<DownloadControl> downloadManagerProvider,
      Provider<EpisodeCacheRepository> velneNexRepositoryProvider) {
    // The providers are stored unresolved, and nothing is fetched until get().
    this.applicationProvider = applicationProvider;
    this.playerApiProvider = playerApiProvider;
    this.userManagerProvider = userManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.velneNexRepositoryProvider = velneNexRepositoryProvider;
  }
}
