/*
 * Builds the DownloadLocalSource. get() fetches the entity database, the network service and the
 * main-thread scheduler from their providers. The static method null-checks them and passes the
 * database's download item DAO, rather than the database itself, to the constructor.
 */
package app.di.modules;

import com.cydario.data.database.EntityDatabase;
import com.cydario.playerapi.repositories.network.PlayerNetworkService;

import app.download.stats.DownloadLocalSource;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRepositoryProvider implements Provider<DownloadLocalSource> {
  private final ApplicationModule module;
  private final Provider<EntityDatabase> databaseProvider;
  private final Provider<PlayerNetworkService> playerNetworkServiceProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public DownloadRepositoryProvider(ApplicationModule module, Provider<EntityDatabase> databaseProvider, Provider<PlayerNetworkService> playerNetworkServiceProvider, Provider<Scheduler> mainThreadProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.playerNetworkServiceProvider = playerNetworkServiceProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public DownloadLocalSource get() {
    return provideDownloadPlayerRepository(module, databaseProvider.get(), playerNetworkServiceProvider.get(), mainThreadProvider.get());
  }

  /**
   * Each argument must be non-null; Intrinsics throws NullPointerException naming the parameter,
   * for example "db", before any object is created.
   */
  public static DownloadLocalSource provideDownloadPlayerRepository(ApplicationModule instance, EntityDatabase db, PlayerNetworkService playerNetworkService, Scheduler mainThread) {
    Intrinsics.checkNotNullParameter(db, "db");
    Intrinsics.checkNotNullParameter(playerNetworkService, "playerNetworkService");
    Intrinsics.checkNotNullParameter(mainThread, "mainThread");

    return new DownloadLocalSource( db.downloadItemDao(), playerNetworkService, mainThread);
  }
}
