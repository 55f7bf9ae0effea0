/*
 * Builds a StatsRepository from four injected providers: the follow manager, the player network
 * service, the entity database and the scheduler supplied as mainThread. Each get call asks every
 * provider again, so whether instances are shared depends on how those providers are scoped.
 */
package app.di.modules;

import app.download.stats.StatsRepository;
import app.user.session.ChannelFollowManager;
import com.cydario.data.database.EntityDatabase;
import com.cydario.playerapi.repositories.network.PlayerNetworkService;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ProvideDownloadRepositoryFactory implements Provider {
   public final ApplicationModule module;
   public final Provider<ChannelFollowManager> userManagerProvider;
   public final Provider<PlayerNetworkService> playerServiceProvider;
   public final Provider<EntityDatabase> databaseProvider;
   public final Provider<Scheduler> mainThreadProvider;

   public ProvideDownloadRepositoryFactory(ApplicationModule module, Provider<ChannelFollowManager> userManagerProvider, Provider<PlayerNetworkService> playerServiceProvider, Provider<EntityDatabase> databaseProvider, Provider<Scheduler> mainThreadProvider) {
      this.module = module;
      this.userManagerProvider = userManagerProvider;
      this.playerServiceProvider = playerServiceProvider;
      this.databaseProvider = databaseProvider;
      this.mainThreadProvider = mainThreadProvider;
   }

   @Override
   public Object get() {
      // Dependencies are fetched in field order before construction, so a provider that throws
      // stops the repository from being built.
      ChannelFollowManager userManager = this.userManagerProvider.get();
      PlayerNetworkService playerService = this.playerServiceProvider.get();
      EntityDatabase database = this.databaseProvider.get();
      Scheduler mainThread = this.mainThreadProvider.get();
      // Only the assure-delivery-item DAO is passed on, not the whole database, and the network
      // service comes first, ahead of the follow manager.
      return new StatsRepository(playerService, database.assureDeliveryItemDao(), userManager, mainThread);
   }
}
