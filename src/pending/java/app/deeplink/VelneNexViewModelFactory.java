package app.deeplink;

import android.app.Application;

import app.download3.DownloadControl;
import app.velnenex.EpisodeCacheRepository;
import app.playback.PlaybackManager;
import app.user.session.ChannelFollowManager;

/**
 * Every get() creates a new VelneNexViewModel. Nothing is cached, and each provider is asked
 * for its dependency on every call.
 */
public final class VelneNexViewModelFactory implements h2.a.a {
  public final h2.a.a<Application> applicationProvider;
  public final h2.a.a<PlaybackManager> playerApiProvider;
  public final h2.a.a<ChannelFollowManager> userManagerProvider;
  public final h2.a.a<DownloadControl> downloadManagerProvider;
  public final h2.a.a<EpisodeCacheRepository> velneNexRepositoryProvider;

  @Override public Object get() {
    return
            new VelneNexViewModel(this.applicationProvider.get(),
      this.playerApiProvider.get(), this.userManagerProvider.get(),
      this.downloadManagerProvider.get(), this.velneNexRepositoryProvider.get());
  }

  public VelneNexViewModelFactory(h2.a.a<Application> applicationProvider, h2.a.a<PlaybackManager> playerApiProvider,
      h2.a.a<ChannelFollowManager> userManagerProvider, h2.a.a<DownloadControl> downloadManagerProvider,
      h2.a.a<EpisodeCacheRepository> velneNexRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.playerApiProvider = playerApiProvider;
    this.userManagerProvider = userManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.velneNexRepositoryProvider = velneNexRepositoryProvider;
  }
}
