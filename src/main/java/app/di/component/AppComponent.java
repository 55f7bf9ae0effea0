/*
 * Wires the application's object graph: the constructor wraps one provider factory per dependency
 * in Dagger's DoubleCheck, so each dependency is created lazily on its first get() and then reused
 * for the life of the component. Factories receive the Provider objects of their dependencies
 * rather than instances, so nothing is built while the constructor runs; a later get() pulls in
 * its whole chain. For example, PlaybackManager needs the stitched-episode repository, which needs
 * the user manager, the network service, the main scheduler and the entity database. A few of
 * these singletons have public getters; the rest are reachable through the public provider fields.
 */
package app.di.component;

import android.app.Application;

import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.EntityDatabase;
import com.cydario.playerapi.database.CydarioAppDatabase;
import com.cydario.playerapi.repositories.network.PlayerNetworkService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.download.stats.DownloadLocalSource;
import app.download.stats.StatsRepository;
import app.download.stats.ShareRepository;
import app.download.stats.StitchedEpisodeRepository;
import app.cast.audio.PlayerComponents;
import app.di.modules.ApplicationModule;
import app.di.modules.ApplicationProvider;
import app.di.modules.ComputationSchedulerProvider;
import app.di.modules.AppRepositoryProvider;
import app.di.modules.ProvideDownloadRepositoryFactory;
import app.di.modules.ProvideHelperFactory;
import app.di.modules.ProvidePlayerRepositoryFactory;
import app.di.modules.ProvidePlayerStatsFactory;
import app.di.modules.ProvideRemoteConfigFactory;
import app.di.modules.AppModule;
import app.di.modules.ProvideAppDatabaseFactory;
import app.di.modules.ProvideEntityDatabaseFactory;
import app.di.modules.ProvideServicesFactory;
import app.di.modules.ProvideUserFactory;
import app.di.modules.ProvideHttpClientBuilderFactory;
import app.di.modules.ProvideUserManagerFactory;
import app.di.modules.NetworkModule;
import app.di.modules.NetworkServiceProvider;
import app.di.modules.MainThreadProvider;
import app.di.modules.PlayerApiProvider;
import app.di.modules.RemoteConfigProvider;
import app.di.modules.DownloadRepositoryProvider;
import app.mediasession.PathBuilder;
import app.user.session.ChannelFollowManager;
import app.playback.PlaybackManager;
import app.download3.DownloadController;
import app.privacy.PrivacyPolicyRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;

/**
 * Dagger component that wires the application-wide providers.
 */

public final class AppComponent {

  public Provider<StitchedEpisodeRepository> playerRepositoryProvider;

  public Provider<EntityDatabase> entityDatabaseProvider;

  public Provider<PlayerNetworkService> playerNetworkServiceProvider;

  public Provider<ChannelFollowManager> userManagerProvider;

  public Provider<IUser> userProvider;

  public Provider<Application> applicationProvider;

  public Provider<CydarioAppDatabase> appDatabaseProvider;

  public Provider<PrivacyPolicyRepository> playerPrefsProvider;

  public Provider<Scheduler> mainThreadProvider;

  public Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public Provider<StatsRepository> statsRepositoryProvider;

  public Provider<PlaybackManager> playerApiProvider;

  public Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public Provider<DownloadController> downloadControllerProvider;

  public Provider<ShareRepository> playlistRepositoryProvider;

  public Provider<PathBuilder> pathManagerProvider;

  public Provider<PlayerComponents> settingsProvider;

  public Provider<DownloadLocalSource> downloadRepositoryProvider;

  /**
   * The constructor assigns this field the same provider object as downloadControllerProvider, so
   * both fields yield one shared DownloadController.
   */
  public Provider<DownloadController> playerManagerProvider;

  public Provider<Scheduler> computationSchedulerProvider;


  /**
   * Assignment order matters: each factory captures the Provider fields it is passed when it is
   * constructed, so a dependency's field must already be set, or the factory would hold null and
   * fail on its first get().
   */
  public AppComponent(
    ApplicationModule applicationModule, AppModule appModule, NetworkModule networkModule, BaseComponent baseComponent){

    // Must be assigned before RemoteConfigProvider, which takes the application through this
    // provider.
    this.applicationProvider = DoubleCheck.provider(new ApplicationProvider(applicationModule));
    this.settingsProvider = DoubleCheck.provider(new ProvideServicesFactory(appModule));
    this.entityDatabaseProvider= DoubleCheck.provider(new ProvideEntityDatabaseFactory(appModule));
    this.okHttpBuilderProvider = DoubleCheck.provider(new ProvideHttpClientBuilderFactory(appModule));
    // The user depends on the settings, entity database and HTTP client builder providers set just
    // above, and is itself the root of the user manager and network service chains.
    this.userProvider = DoubleCheck.provider(new ProvideUserFactory(appModule, settingsProvider, entityDatabaseProvider, okHttpBuilderProvider));
    this.userManagerProvider = DoubleCheck.provider(new ProvideUserManagerFactory(appModule, userProvider));
    this.appDatabaseProvider = DoubleCheck.provider(new ProvideAppDatabaseFactory(appModule));
    // The network service is built with the user, so the interceptors created inside it receive
    // that same user object.
    this.playerNetworkServiceProvider = DoubleCheck.provider(new NetworkServiceProvider(networkModule, userProvider));
    this.mainThreadProvider = DoubleCheck.provider(new MainThreadProvider(applicationModule));
    // Needs the user manager, network service, entity database and main scheduler; its result
    // feeds playerRepositoryProvider below.
    this.statsRepositoryProvider = DoubleCheck.provider(new ProvideDownloadRepositoryFactory(applicationModule, userManagerProvider, playerNetworkServiceProvider, entityDatabaseProvider, mainThreadProvider));
    this.remoteConfigProvider = DoubleCheck.provider(new RemoteConfigProvider(applicationModule, applicationProvider));
    // Built from remoteConfigProvider, whose get() initializes Firebase, so that provider must be
    // assigned first.
    this.playerPrefsProvider = DoubleCheck.provider(new ProvideRemoteConfigFactory(applicationModule, remoteConfigProvider));

    // Takes seven inputs, including statsRepositoryProvider and playerPrefsProvider, so both must
    // be assigned before this point.
    this.playerRepositoryProvider = DoubleCheck.provider(new ProvidePlayerRepositoryFactory(applicationModule,
                                                                                userManagerProvider,
                                                                                playerNetworkServiceProvider,
                                                                                mainThreadProvider,
                                                                                entityDatabaseProvider,
                                                                                statsRepositoryProvider,
                                                                                playerPrefsProvider));

    // PlaybackManager sits on top of the repository chain: its first get() also creates the user
    // manager, both databases and the player repository if they do not exist yet.
    this.playerApiProvider = DoubleCheck.provider(new AppRepositoryProvider(applicationModule, userManagerProvider, appDatabaseProvider, entityDatabaseProvider, playerRepositoryProvider));

    this.pathManagerProvider = DoubleCheck.provider(new ProvideHelperFactory(appModule));

    this.playlistRepositoryProvider = DoubleCheck.provider(new ProvidePlayerStatsFactory(applicationModule, userManagerProvider, playerNetworkServiceProvider, mainThreadProvider));

    this.downloadRepositoryProvider = DoubleCheck.provider(new DownloadRepositoryProvider(applicationModule, entityDatabaseProvider, playerNetworkServiceProvider, mainThreadProvider));

    this.computationSchedulerProvider = DoubleCheck.provider(new ComputationSchedulerProvider(applicationModule));

    // The download controller depends on PlaybackManager, so its first get() builds the playback
    // chain as well.
    this.downloadControllerProvider = DoubleCheck.provider(new PlayerApiProvider(applicationModule, downloadRepositoryProvider, playerApiProvider, userManagerProvider));
    // The download services and the play queue read the same controller under this name.
    this.playerManagerProvider = downloadControllerProvider;
  }

  /**
   * Each getter calls get() on a DoubleCheck provider, so repeated calls return the same instance
   * and only the first call pays for construction.
   */
  public ChannelFollowManager getUserManager(){
    return userManagerProvider.get();
  }

  public EntityDatabase getEntityDatabase(){
    return entityDatabaseProvider.get();
  }

  public PlaybackManager getPlayerApi(){
    return playerApiProvider.get();
  }

  public IUser getUser(){
    return userProvider.get();
  }

  public PrivacyPolicyRepository getPlayerPrefs(){
    return playerPrefsProvider.get();
  }

  public Scheduler getMainScheduler(){
    return mainThreadProvider.get();
  }
}
