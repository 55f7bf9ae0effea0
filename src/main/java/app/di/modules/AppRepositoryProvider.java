/*
 * Creates the PlaybackManager for AppComponent. get() pulls the user manager, app database, entity
 * database and player repository from their providers. It hands them to the static
 * provideAppRepository, which null-checks each one and constructs the manager with the application
 * context. The static method can also be called directly with ready instances, without going
 * through the providers.
 */
package app.di.modules;

import com.cydario.data.database.EntityDatabase;
import com.cydario.playerapi.database.CydarioAppDatabase;

import app.user.session.ChannelFollowManager;
import app.download.stats.StitchedEpisodeRepository;
import app.playback.PlaybackManager;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AppRepositoryProvider implements Provider<PlaybackManager> {

  private final ApplicationModule module;
  private final Provider<ChannelFollowManager> userManagerProvider;
  private final Provider<CydarioAppDatabase> appDatabaseProvider;
  private final Provider<EntityDatabase> entityDatabaseProvider;

  private final Provider<StitchedEpisodeRepository> playerRepositoryProvider;

  public AppRepositoryProvider(ApplicationModule module,
      Provider<ChannelFollowManager> userManagerProvider,
      Provider<CydarioAppDatabase> appDatabaseProvider,
      Provider<EntityDatabase> entityDatabaseProvider,
      Provider<StitchedEpisodeRepository> playerRepositoryProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.entityDatabaseProvider = entityDatabaseProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public PlaybackManager get() {
    return provideAppRepository(
        module,
        userManagerProvider.get(),
        appDatabaseProvider.get(),
        entityDatabaseProvider.get(),
        playerRepositoryProvider.get()
    );
  }

  /**
   * The module is not null-checked; a null instance fails with NullPointerException when its
   * application field is read. The PlaybackManager constructor takes the entity database before
   * the app database, the reverse of this method's parameter order.
   */
  public static PlaybackManager provideAppRepository(
      ApplicationModule instance,
      ChannelFollowManager userManager,
      CydarioAppDatabase database,
      EntityDatabase entityDatabase,
      StitchedEpisodeRepository repository
  ) {
    Intrinsics.checkNotNullParameter(userManager, "userManager");
    Intrinsics.checkNotNullParameter(database, "appDatabase");
    Intrinsics.checkNotNullParameter(entityDatabase, "entityDatabase");
    Intrinsics.checkNotNullParameter(repository, "playerRepository");
    return new PlaybackManager(instance.application.getApplicationContext(), userManager, entityDatabase, database, repository);
  }
}
