/*
 * Builds an application-level object graph from an ApplicationModule, a UserModule and a parent
 * AppComponent. The constructor keeps the parent and runs initialize once. Initialize creates
 * providers in dependency order and wraps most module factories in DoubleCheck, so each of those
 * objects is built on the first get() and reused afterwards. The getters and the two inject
 * methods then hand out one of three things: these shared objects, repositories assembled fresh on
 * each call, or values read from the parent and null-checked.
 */
package app.di;

import com.cydario.app.push.PushInstanceIDService;
import com.cydario.app.push.PushMessageService;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import com.cydario.app.repositories.network.StatusNetworkService;
import com.cydario.data.database.EntityDatabase;

import app.auto.browse.CydarioFeedRepository;
import app.cache.ContentCache;
import app.cache.RecommendationsCache;
import app.dialogs.DatabaseLogTree;
import app.di.component.AppComponent;
import e2.a.a.s0.modules.ApiV2RetrofitFactory;
import e2.a.a.s0.modules.ApiV3RetrofitFactory;
import e2.a.a.s0.modules.AppApiNetworkServiceFactory;
import e2.a.a.s0.modules.AppApiNetworkServiceV3Factory;
import e2.a.a.s0.modules.ApplicationModule;
import e2.a.a.s0.modules.CdnRetrofitFactory;
import e2.a.a.s0.modules.ContextServiceFactory;
import e2.a.a.s0.modules.DownloadItemDaoFactory;
import e2.a.a.s0.modules.LocalRepositoryFactory;
import e2.a.a.s0.modules.LocalStoreFactory;
import e2.a.a.s0.modules.OkHttpClientFactory;
import e2.a.a.s0.modules.PlaybackServiceFactory;
import e2.a.a.s0.modules.PlayerServiceFactory;
import e2.a.a.s0.modules.PlayerSettingsFactory;
import e2.a.a.s0.modules.StatusNetworkServiceFactory;
import e2.a.a.s0.modules.UserModule;
import app.download2.DownloadCache;
import app.download3.DownloadControl;
import app.velnenex.ExperimentsRepository;
import app.velnenex.ExperimentsRepositoryFactory;
import app.velnenex.MyShowsRepository;
import app.velnenex.ShareRepository;
import app.velnenex.SharedRepository;
import app.velnenex.ShowRepository;
import app.velnenex.StatusRepository;
import app.velnenex.StatusRepositoryFactory;
import app.experiments.ExperimentManager;
import app.mediasession.PathBuilder;
import app.playback.PlaybackManager;
import app.privacy.PrivacyPolicyRepository;
import app.user.session.ChannelFollowManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppComponentImpl implements ComponentMarker {
  /**
   * Every provider field stays null until initialize runs from the constructor. The fields are
   * public and non-final, and AppApiNetworkServiceV3Provider reads appApiNetworkServiceV3Provider
   * directly.
   */
  public Provider<EntityDatabase> databaseProvider;

  /**
   * Every value read from this parent through the methods below goes through
   * Preconditions.checkNotNull, which throws NullPointerException with the given message when the
   * parent returns null.
   */
  public final AppComponent dependencies;

  /**
   * The CDN, API v2 and API v3 Retrofit factories all receive this same memoized provider.
   */
  public Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  public Provider<Retrofit> cdnRetrofitProvider;

  public Provider<StatusNetworkService> statusNetworkServiceProvider;

  public Provider<StatusRepository> statusRepositoryProvider;

  public Provider<ChannelFollowManager> channelFollowManagerProvider;

  public Provider<ContentCache> contentCacheProvider;

  public Provider<Retrofit> apiV2RetrofitProvider;

  public Provider<AppApiNetworkService> appApiNetworkServiceProvider;

  /**
   * This provider is not wrapped in DoubleCheck, so each get() runs SchedulerProvider again and
   * nothing here caches the result.
   */
  public Provider<Scheduler> mainThreadSchedulerProvider;

  public Provider<PlaybackManager> playbackManagerProvider;

  public Provider<SharedRepository> contextServiceProvider;

  public Provider<ExperimentsRepository> experimentsRepositoryProvider;

  public Provider<ExperimentManager> experimentsManagerProvider;

  public Provider<Retrofit> apiV3RetrofitProvider;

  public Provider<AppApiNetworkServiceV3> appApiNetworkServiceV3Provider;

  public Provider<DownloadCache> downloadCacheProvider;

  public Provider<DownloadControl> downloadControlProvider;

  public Provider<ShareRepository> shareRepositoryProvider;

  public Provider<DatabaseLogTree> databaseLogTreeProvider;

  /**
   * The parent is stored before initialize runs, so dependencies is set by the time any getter is
   * called. Every getter dereferences provider fields, so those fields must be filled inside the
   * constructor.
   */
  public AppComponentImpl(
      ApplicationModule applicationModuleParam,
      UserModule userModuleParam,
      AppComponent appComponentImpl,
      BaseModule baseModuleParam) {

    this.dependencies = appComponentImpl;
    initialize(applicationModuleParam, userModuleParam, appComponentImpl, baseModuleParam);
  }

  /**
   * Assignment order matters because each factory receives the current value of the provider
   * fields it takes. A provider assigned after the factory that uses it would leave that factory
   * holding null. For example, databaseProvider comes first because LocalStoreFactory,
   * LocalRepositoryFactory and DownloadItemDaoFactory all take it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ApplicationModule applicationModuleParam,
      final UserModule userModuleParam,
      final AppComponent appComponentImpl,
      final BaseModule baseModuleParam) {

    this.databaseProvider = new DatabaseProvider(appComponentImpl);

    // This memoized provider is what getDownloadControl returns and what injectPushMessageService
    // assigns as downloadManager.
    this.downloadControlProvider =
        DoubleCheck.provider(
            new PlayerSettingsFactory(applicationModuleParam));

    this.databaseLogTreeProvider =
        DoubleCheck.provider(new LocalStoreFactory(applicationModuleParam, this.databaseProvider));

    // This starts the chain OkHttpClient, CDN Retrofit, status network service, status repository,
    // where each step takes the previous provider. DoubleCheck means each link's factory runs at
    // most once, and later get() calls return the cached object.
    this.okHttpClientProvider =
        DoubleCheck.provider(new OkHttpClientFactory(userModuleParam));

    this.cdnRetrofitProvider =
        DoubleCheck.provider(new CdnRetrofitFactory(userModuleParam, this.okHttpClientProvider));

    this.statusNetworkServiceProvider =
        DoubleCheck.provider(
            new StatusNetworkServiceFactory(userModuleParam, this.cdnRetrofitProvider));

    this.statusRepositoryProvider =
        DoubleCheck.provider(new StatusRepositoryFactory(this.statusNetworkServiceProvider));

    // This adapter over the parent is not memoized. Its ChannelFollowManager provider feeds the
    // content cache, experiments repository and experiment manager factories.
    this.channelFollowManagerProvider = new OptionsProvider(appComponentImpl);

    this.contentCacheProvider =
        DoubleCheck.provider(
            new LocalRepositoryFactory(
                applicationModuleParam, this.databaseProvider, this.channelFollowManagerProvider));

    // The v2 Retrofit shares the memoized OkHttpClient provider with the CDN and v3 Retrofits, and
    // it backs the AppApiNetworkService returned by getNetworkService.
    this.apiV2RetrofitProvider =
        DoubleCheck.provider(new ApiV2RetrofitFactory(userModuleParam, this.okHttpClientProvider));

    this.appApiNetworkServiceProvider =
        DoubleCheck.provider(
            new AppApiNetworkServiceFactory(userModuleParam, this.apiV2RetrofitProvider));

    this.mainThreadSchedulerProvider = new SchedulerProvider(appComponentImpl);

    this.playbackManagerProvider = new ConfigProvider(appComponentImpl);

    this.contextServiceProvider =
        DoubleCheck.provider(new ContextServiceFactory(applicationModuleParam));

    // This provider is left without DoubleCheck, so every get() runs ExperimentsRepositoryFactory.
    // Only the ExperimentManager built from it below is memoized, so that manager's factory runs
    // at most once.
    this.experimentsRepositoryProvider =
        new ExperimentsRepositoryFactory(
            appApiNetworkServiceProvider,
            channelFollowManagerProvider,
            mainThreadSchedulerProvider);

    // PlayerServiceFactory takes the module plus six providers, so all six, including
    // experimentsRepositoryProvider, must already be assigned above.
    this.experimentsManagerProvider =
        DoubleCheck.provider(
            new PlayerServiceFactory(
                applicationModuleParam,
                appApiNetworkServiceProvider,
                channelFollowManagerProvider,
                mainThreadSchedulerProvider,
                playbackManagerProvider,
                contextServiceProvider,
                experimentsRepositoryProvider));

    this.apiV3RetrofitProvider =
        DoubleCheck.provider(new ApiV3RetrofitFactory(userModuleParam, this.okHttpClientProvider));

    // AppApiNetworkServiceV3Provider reads this field directly, so its callers receive this
    // memoized instance.
    this.appApiNetworkServiceV3Provider =
        DoubleCheck.provider(
            new AppApiNetworkServiceV3Factory(userModuleParam, apiV3RetrofitProvider));

    this.downloadCacheProvider =
        DoubleCheck.provider(
            new DownloadItemDaoFactory(applicationModuleParam, this.databaseProvider));

    this.shareRepositoryProvider =
        DoubleCheck.provider(new PlaybackServiceFactory(applicationModuleParam));
  }

  /**
   * Returns the memoized v2 service, the same instance injected into PushInstanceIDService and
   * passed to the feed and show repositories.
   */
  public AppApiNetworkService getNetworkService() {
    return appApiNetworkServiceProvider.get();
  }

  /**
   * Arguments are evaluated left to right, so a null user manager or scheduler throws before
   * getMyShowsRepository builds its repository.
   */
  public CydarioFeedRepository getCydarioFeedRepository() {
    // Each call builds a new CydarioFeedRepository around a new MyShowsRepository. Only the network
    // service and content cache are shared instances. Every checkNotNull throws
    // NullPointerException with its message when the parent returns null.
    return new CydarioFeedRepository(
        Preconditions.checkNotNull(
            dependencies.getUserManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencies.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"),                this.getMyShowsRepository(),
        appApiNetworkServiceProvider.get(),
        contentCacheProvider.get()
    );
  }

  /**
   * Each call makes a new ShowRepository and a new RecommendationsCache, while the v2 and v3
   * services and the content cache are the shared memoized instances. The network providers
   * resolve before the parent's values are null-checked, so a failing check can still leave those
   * services built.
   */
  public ShowRepository getShowRepository() {
    return new ShowRepository(
        appApiNetworkServiceProvider.get(),
        appApiNetworkServiceV3Provider.get(),
        contentCacheProvider.get(),
        new RecommendationsCache(
            Preconditions.checkNotNull(
                dependencies.getEntityDatabase(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                dependencies.getUser(),
                "Cannot return null from a non-@Nullable component method")),
        Preconditions.checkNotNull(
            dependencies.getUserManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencies.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Returns the shared instance that injectPushMessageService also assigns as downloadManager.
   */
  public DownloadControl getDownloadControl() {
    return downloadControlProvider.get();
  }

  /**
   * The manager is built on the first call and then shared; injectPushMessageService assigns the
   * same instance as pushPolicy.
   */
  public ExperimentManager getExperimentManager() {
    return experimentsManagerProvider.get();
  }

  /**
   * Each call creates a new MyShowsRepository bound to the parent's user manager and scheduler,
   * the shared content cache and the memoized V3 service.
   */
  public MyShowsRepository getMyShowsRepository() {
    return new MyShowsRepository(
        Preconditions.checkNotNull(
            dependencies.getUserManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencies.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"),
        contentCacheProvider.get(),
        appApiNetworkServiceV3Provider.get()
    );
  }

  /**
   * Reads the parent on every call and null-checks the result, unlike mainThreadSchedulerProvider.
   */
  public Scheduler getMainScheduler() {
    return Preconditions.checkNotNull(
        dependencies.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the parent's pathManagerProvider field directly, so that field must be non-null; only
   * the value it returns is checked.
   */
  public PathBuilder getPathBuilder() {
    return Preconditions.checkNotNull(
        dependencies.pathManagerProvider.get(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's getPlayerApi value; go by this call rather than the method name.
   */
  public PlaybackManager getPlaybackManager() {
    return Preconditions.checkNotNull(
        dependencies.getPlayerApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's getPlayerPrefs value, typed as PrivacyPolicyRepository.
   */
  public PrivacyPolicyRepository getPrivacyPolicyRepository() {
    return Preconditions.checkNotNull(
        dependencies.getPlayerPrefs(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's getUserManager value, typed as ChannelFollowManager.
   */
  public ChannelFollowManager getChannelFollowManager() {
    return Preconditions.checkNotNull(
        dependencies.getUserManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fields are injected in the order written. If a null check fails partway, fields assigned
   * before it stay set and later ones are left untouched. repositories receives the parent's
   * getPlayerApi value.
   */
  public void injectPushMessageService(PushMessageService pushMessageService) {
    pushMessageService.userManager =
        Preconditions.checkNotNull(
            dependencies.getUserManager(),
            "Cannot return null from a non-@Nullable component method");
    pushMessageService.downloadManager = downloadControlProvider.get();
    pushMessageService.repositories =
        Preconditions.checkNotNull(
            dependencies.getPlayerApi(),
            "Cannot return null from a non-@Nullable component method");
    pushMessageService.pushPolicy = experimentsManagerProvider.get();
  }

  /**
   * appApiNetworkService is the memoized v2 service. scheduler comes from
   * mainThreadSchedulerProvider, the unmemoized adapter that is also handed to the experiment
   * factories.
   */
  public void injectPushInstanceIDService(PushInstanceIDService pushInstanceIDService) {
    pushInstanceIDService.appApiNetworkService = appApiNetworkServiceProvider.get();
    pushInstanceIDService.userSessionManager =
        Preconditions.checkNotNull(
            dependencies.getUserManager(),
            "Cannot return null from a non-@Nullable component method");
    pushInstanceIDService.scheduler = mainThreadSchedulerProvider.get();
  }

}
