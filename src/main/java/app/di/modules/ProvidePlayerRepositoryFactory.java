/*
 * Assembles a StitchedEpisodeRepository from six injected providers: the follow manager, player
 * network service, scheduler, entity database, StatsRepository and PrivacyPolicyRepository. Each
 * get call asks every provider for its value again, so whether instances are shared depends on how
 * those providers are scoped. From the database only two DAOs are passed on, the entity DAO and
 * the download-item DAO.
 */
package app.di.modules;

import app.privacy.PrivacyPolicyRepository;
import app.download.stats.StatsRepository;
import app.download.stats.StitchedEpisodeRepository;
import app.user.session.ChannelFollowManager;
import com.cydario.data.database.EntityDatabase;
import com.cydario.playerapi.repositories.network.PlayerNetworkService;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ProvidePlayerRepositoryFactory implements Provider {
   public final ApplicationModule component;
   public final Provider<ChannelFollowManager> userManagerProvider;
   public final Provider<PlayerNetworkService> playerServiceProvider;
   public final Provider<Scheduler> mainThreadProvider;
   public final Provider<EntityDatabase> databaseProvider;
   public final Provider<StatsRepository> statsRepositoryProvider;
   public final Provider<PrivacyPolicyRepository> remoteConfigProvider;

   public ProvidePlayerRepositoryFactory(ApplicationModule component, Provider<ChannelFollowManager> userManagerProvider, Provider<PlayerNetworkService> playerServiceProvider, Provider<Scheduler> mainThreadProvider, Provider<EntityDatabase> databaseProvider, Provider<StatsRepository> statsRepositoryProvider, Provider<PrivacyPolicyRepository> remoteConfigProvider) {
      this.component = component;
      this.userManagerProvider = userManagerProvider;
      this.playerServiceProvider = playerServiceProvider;
      this.mainThreadProvider = mainThreadProvider;
      this.databaseProvider = databaseProvider;
      this.statsRepositoryProvider = statsRepositoryProvider;
      this.remoteConfigProvider = remoteConfigProvider;
   }

   @Override
   public Object get() {
      // Dependencies are fetched in field order before construction, so a provider that throws
      // stops the repository from being built.
      ChannelFollowManager userManager = this.userManagerProvider.get();
      PlayerNetworkService playerService = this.playerServiceProvider.get();
      Scheduler mainThread = this.mainThreadProvider.get();
      EntityDatabase database = this.databaseProvider.get();
      StatsRepository statsRepository = this.statsRepositoryProvider.get();
      PrivacyPolicyRepository remoteConfig = this.remoteConfigProvider.get();
      // The constructor takes the network service before the follow manager, the reverse of the
      // fetch order, then the scheduler, the StatsRepository, both DAOs, and the
      // PrivacyPolicyRepository last.
      return new StitchedEpisodeRepository(playerService, userManager, mainThread, statsRepository, database.cydarioEntityDao(), database.downloadItemDao(), remoteConfig);
   }
}
