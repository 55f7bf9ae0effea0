/*
 * Builds the DownloadController from the download repository, the PlaybackManager and the user
 * manager. get() pulls all three from their providers. The static method null-checks them, takes
 * the application context from the module, and passes the user manager's user field, not the
 * manager itself, to the controller.
 */
package app.di.modules;

import android.content.Context;

import com.cydario.base.interfaces.user.IUser;

import app.download.stats.DownloadLocalSource;
import app.download3.DownloadController;
import app.playback.PlaybackManager;
import app.user.session.ChannelFollowManager;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerApiProvider implements Provider<DownloadController> {
  private final ApplicationModule module;
  private final Provider<DownloadLocalSource> downloadRepositoryProvider;
  private final Provider<PlaybackManager> playerApiProvider;
  private final Provider<ChannelFollowManager> userManagerProvider;

  public PlayerApiProvider(ApplicationModule module, Provider<DownloadLocalSource> downloadRepositoryProvider, Provider<PlaybackManager> playerApiProvider, Provider<ChannelFollowManager> userManagerProvider) {
    this.module = module;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.playerApiProvider = playerApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public DownloadController get() {
    return providePlayerApi(module, downloadRepositoryProvider.get(), playerApiProvider.get(), userManagerProvider.get());
  }

  public static DownloadController providePlayerApi(ApplicationModule instance, DownloadLocalSource downloadRepository, PlaybackManager playerApi, ChannelFollowManager userManager) {
    Intrinsics.checkNotNullParameter(downloadRepository, "downloadRepository");
    Intrinsics.checkNotNullParameter(playerApi, "playerApi");
    Intrinsics.checkNotNullParameter(userManager, "userManager");
   Context applicationContext = instance.application.getApplicationContext();
   Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");

    // The user is read once here, so the controller keeps the IUser object the manager held when
    // the controller was created; a later reassignment of userManager.user does not reach it.
    IUser user = userManager.user;

    return new DownloadController(applicationContext, downloadRepository, playerApi, user);
  }
}
