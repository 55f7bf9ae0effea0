/*
 * Builds a ShareRepository from the follow manager, the player network service and the scheduler,
 * each pulled from its provider again on every get call, so a fresh repository is returned each
 * time.
 */
package app.di.modules;

import app.download.stats.ShareRepository;
import app.user.session.ChannelFollowManager;
import com.cydario.playerapi.repositories.network.PlayerNetworkService;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ProvidePlayerStatsFactory implements Provider {
   public final ApplicationModule module;
   public final Provider<ChannelFollowManager> userManagerProvider;
   public final Provider<PlayerNetworkService> playerServiceProvider;
   public final Provider<Scheduler> mainThreadProvider;

   public ProvidePlayerStatsFactory(ApplicationModule module, Provider<ChannelFollowManager> userManagerProvider, Provider<PlayerNetworkService> playerServiceProvider, Provider<Scheduler> mainThreadProvider) {
      this.module = module;
      this.userManagerProvider = userManagerProvider;
      this.playerServiceProvider = playerServiceProvider;
      this.mainThreadProvider = mainThreadProvider;
   }

   @Override
   public Object get() {
      ChannelFollowManager userManager = this.userManagerProvider.get();
      PlayerNetworkService playerService = this.playerServiceProvider.get();
      Scheduler mainThread = this.mainThreadProvider.get();
      // Argument order is follow manager, service, scheduler, which differs from the
      // StatsRepository and StitchedEpisodeRepository constructors that take the service first.
      return new ShareRepository(userManager, playerService, mainThread);
   }
}
