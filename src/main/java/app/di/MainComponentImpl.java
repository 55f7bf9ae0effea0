/*
 * Builds the providers behind a map-based ViewModel factory, wiring all of them from a single
 * ServiceComponent. Initialize first wraps the ServiceComponent in small adapter providers for the
 * application, user, database, network services, schedulers and more. It then layers repository
 * factories over those adapters and view model factories over the repositories, in an order where
 * each provider exists before a later factory takes it. getViewModelFactory puts 26 view model
 * providers into a map keyed by class, so building the map creates no view model. The nested
 * Builder requires a ServiceComponent before it constructs the component, and no provider here is
 * wrapped in DoubleCheck.
 */
package app.di;

import android.app.Application;

import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.EntityDatabase;

import app.cache.ContentCache;
import app.cache.RecommendationsCache;
import app.cache.RecommendationsCacheFactory;
import app.deeplink.ChannelPlaybackViewModel;
import app.deeplink.ApplicationServiceFactory;
import app.deeplink.ChannelSearchViewModel;
import app.deeplink.ChannelSearchViewModelFactory;
import app.deeplink.ChannelViewModel2;
import app.deeplink.ChannelViewModelProvider;
import app.deeplink.ContinueViewModel;
import app.deeplink.ContinueViewModelFactory;
import app.deeplink.DiscoverViewModel;
import app.deeplink.DiscoverViewModelProvider;
import app.deeplink.DownloadListViewModel;
import app.deeplink.DownloadListViewModelFactory;
import app.deeplink.EpisodeFilterViewModel;
import app.deeplink.CoverViewModelFactory;
import app.deeplink.VelneNexViewModel;
import app.deeplink.VelneNexViewModelFactory;
import app.deeplink.EpisodeViewModel;
import app.deeplink.EpisodeViewModelFactory;
import app.deeplink.FavoritesViewModel;
import app.deeplink.FavoritesViewModelFactory;
import app.deeplink.FeedViewModel;
import app.deeplink.FollowingViewModel;
import app.deeplink.FollowingViewModel2;
import app.deeplink.FollowingViewModelFactory;
import app.deeplink.FollowingViewModelFactory2;
import app.deeplink.IntercomViewModel;
import app.deeplink.IntercomViewModelFactory;
import app.deeplink.LibraryViewModel;
import app.deeplink.LibraryViewModelFactory;
import app.deeplink.NotificationSettingsViewModel;
import app.deeplink.PlayerViewModelFactory;
import app.deeplink.PlaylistSurveyViewModel;
import app.deeplink.DependencyFactory;
import app.deeplink.PushViewModel;
import app.deeplink.PushViewModelFactory;
import app.deeplink.SearchHomeViewModelFactory;
import app.deeplink.SearchViewModel2;
import app.deeplink.SearchViewModelFactory;
import app.deeplink.ShareViewModel;
import app.deeplink.DeepLinkDependencyProvider;
import app.deeplink.SignInViewModel;
import app.deeplink.SignInViewModel2;
import app.deeplink.DeepLinkViewModelProvider;
import app.deeplink.ApplicationDataFactory;
import app.deeplink.SimilarChannelsViewModel;
import app.deeplink.SimilarChannelsViewModelFactory;
import app.deeplink.UserProfileViewModel;
import app.deeplink.UserProfileViewModelFactory;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.download2.DownloadCache;
import app.download3.DownloadControl;
import app.di.ApiUseCaseProvider;
import app.velnenex.DiscoverRepository;
import app.velnenex.DiscoverRepositoryFactory;
import app.velnenex.DownloadRepository;
import app.velnenex.DownloadRepositoryFactory;
import app.velnenex.EpisodeCacheRepository;
import app.velnenex.EpisodeCacheRepositoryFactory;
import app.velnenex.InstantPlayRepository;
import app.velnenex.InstantPlayRepositoryFactory;
import app.velnenex.IntercomRepository;
import app.velnenex.SuggestionsRepositoryFactory;
import app.velnenex.ListenLaterViewModel;
import app.velnenex.ContinueRepositoryFactory;
import app.velnenex.ModuleListBuilder;
import app.velnenex.ModuleListBuilderFactory;
import app.velnenex.ModulesRepository;
import app.velnenex.RepositoryFactory;
import app.velnenex.MyShowsRepository;
import app.velnenex.RecommendedChannelsRepository;
import app.velnenex.RecommendedChannelsRepositoryFactory;
import app.velnenex.ShareRepository;
import app.velnenex.SharedRepository;
import app.velnenex.ShowRepository;
import app.velnenex.SignInRepository;
import app.velnenex.SignInRepositoryFactory;
import app.velnenex.SuggestedChannelsRepository;
import app.velnenex.SuggestedChannelsRepositoryFactory;
import app.velnenex.UserAccountRepository;
import app.experiments.ExperimentManager;
import app.velnenex.ChannelRepository;
import app.playback.PlaybackManager;
import app.privacy.PrivacyPolicyRepository;
import app.ui.instantplay.InstantPlaylistViewModel;
import app.ui.instantplay.InstantPlaylistViewModelFactory;
import app.user.session.ChannelFollowManager;

import dagger.internal.MapBuilder;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import java.util.Map;
import dagger.internal.Preconditions;

public final class MainComponentImpl implements ComponentHolder {
  /**
   * This is the only input: every adapter in initialize wraps it, and
   * AppApiNetworkServiceV3Provider reaches through it to the app component.
   */
  public final ServiceComponent serviceComponent;

  public Provider<Application> applicationProvider;

  /**
   * LazyProvider over the service component builds this, and it is passed to most factories below.
   */
  public Provider<ChannelFollowManager> channelFollowManagerProvider;

  public Provider<AppApiNetworkService> appApiNetworkServiceProvider;

  /**
   * schedulerProvider and mainThreadSchedulerProvider are two separate SchedulerFactory instances
   * over the same component; ChannelViewModelProvider takes both.
   */
  public Provider<Scheduler> schedulerProvider;

  public Provider<ContentCache> contentCacheProvider;

  public Provider<ModuleListBuilder> moduleListBuilderProvider;

  public Provider<EntityDatabase> entityDatabaseProvider;

  public Provider<IUser> userProvider;

  public Provider<RecommendationsCache> recommendationsCacheProvider;

  public Provider<RecommendedChannelsRepository> recommendedChannelsRepositoryProvider;

  public Provider<FeedViewModel> feedViewModelProvider;

  /**
   * Resolved through AppComponentImpl's memoized provider, so every factory here that takes it
   * gets that component's V3 service.
   */
  public Provider<AppApiNetworkServiceV3> appApiNetworkServiceV3Provider;

  public Provider<ModulesRepository> modulesRepositoryProvider;
  public Provider<PlaybackManager> playbackManagerProvider;
  public Provider<ContinueViewModel> continueViewModelProvider;
  public Provider<DownloadControl> downloadControlProvider;
  /**
   * Typed ListenLaterViewModel but built by ContinueRepositoryFactory, and passed as a repository
   * to the episode, favorites and library view model factories.
   */
  public Provider<ListenLaterViewModel> listenLaterRepositoryProvider;
  public Provider<EpisodeCacheRepository> episodeCacheRepositoryProvider;
  public Provider<VelneNexViewModel> velneNexViewModelProvider;
  public Provider<FavoritesViewModel> favoritesViewModelProvider;
  public Provider<InstantPlayRepository> instantPlayRepositoryProvider;
  public Provider<InstantPlaylistViewModel> instantPlaylistViewModelProvider;
  public Provider<EpisodeViewModel> episodeViewModelProvider;
  public Provider<DownloadListViewModel> downloadListViewModelProvider;
  public Provider<ShowRepository> showRepositoryProvider;
  public Provider<ExperimentManager> experimentsManagerProvider;
  public Provider<PrivacyPolicyRepository> privacyPolicyRepositoryProvider;
  public Provider<Scheduler> mainThreadSchedulerProvider;
  public Provider<EpisodeFilterViewModel> episodeFilterViewModelProvider;
  public Provider<DownloadCache> downloadCacheProvider;
  public Provider<DownloadRepository>  downloadRepositoryProvider;
  public Provider<ChannelViewModel2> channelViewModel2Provider;
  public Provider<ShareRepository>  shareRepositoryProvider;
  public Provider<ChannelSearchViewModel>  channelSearchViewModelProvider;
  public Provider<ShareViewModel>  shareViewModelProvider;
  public Provider<PlaylistSurveyViewModel>  playlistSurveyViewModelProvider;

  public Provider<MyShowsRepository>  myShowsRepositoryProvider;
  public Provider<LibraryViewModel>  libraryViewModelProvider;
  public Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInClientProvider;
  public Provider<SharedRepository> sharedRepositoryProvider;
  public Provider<UserProfileViewModel> userProfileViewModelProvider;
  public Provider<DiscoverRepository> discoverRepositoryProvider;
  public Provider<DiscoverViewModel> discoverViewModelProvider;
  public Provider<ChannelPlaybackViewModel> channelPlaybackViewModelProvider;
  /**
   * Holds the ChannelRepository that SearchViewModelFactory takes; it is assigned from
   * ApiUseCaseProvider.
   */
  public Provider<ChannelRepository> apiUseCaseProvider;
  public Provider<SearchViewModel2> searchViewModel2Provider;
  public Provider<FollowingViewModel> followingViewModelProvider;
  /**
   * Despite its name, this supplies NotificationSettingsViewModel, the value registered under that
   * class in getViewModelFactory.
   */
  public Provider<NotificationSettingsViewModel> playerViewModelFactoryProvider;
  public Provider<SimilarChannelsViewModel> similarChannelsViewModelProvider;
  public Provider<UserAccountRepository> userAccountRepositoryProvider;
  public Provider<IntercomRepository> intercomRepositoryProvider;
  /**
   * Fully qualified because UserProfileViewModel from app.deeplink is also imported; the two
   * classes are separate map keys.
   */
  public Provider<app.onboarding.signin.UserProfileViewModel> signInUserProfileViewModelProvider;
  public Provider<SignInRepository> signInRepositoryProvider;
  public Provider<SignInViewModel> signInViewModelProvider;
  public Provider<PushViewModel> pushViewModelProvider;
  public Provider<SuggestedChannelsRepository> suggestedChannelsRepositoryProvider;
  public Provider<FollowingViewModel2> followingViewModel2Provider;
  public Provider<SignInViewModel2> signInViewModel2Provider;
  public Provider<IntercomViewModel> intercomViewModelProvider;

  /**
   * Each call builds a new map and a new MapViewModelFactory, and the capacity of 26 matches the
   * 26 put calls. The map holds the provider fields as read at call time. The raw Map cast lets
   * the differently typed providers pass as one map type, which is why unchecked and rawtypes
   * warnings are suppressed.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final MapViewModelFactory getViewModelFactory() {
    return new MapViewModelFactory(
        (Map) MapBuilder.newMapBuilder(26)
            .put(FeedViewModel.class, feedViewModelProvider)
            .put(ContinueViewModel.class, continueViewModelProvider)
            .put(VelneNexViewModel.class, velneNexViewModelProvider)
            .put(FavoritesViewModel.class, favoritesViewModelProvider)
            .put(InstantPlaylistViewModel.class, instantPlaylistViewModelProvider)
            .put(EpisodeViewModel.class, episodeViewModelProvider)
            .put(DownloadListViewModel.class, downloadListViewModelProvider)
            .put(EpisodeFilterViewModel.class, episodeFilterViewModelProvider)
            .put(ChannelViewModel2.class, channelViewModel2Provider)
            .put(ChannelSearchViewModel.class, channelSearchViewModelProvider)
            .put(ShareViewModel.class, shareViewModelProvider)
            .put(PlaylistSurveyViewModel.class, playlistSurveyViewModelProvider)
            .put(LibraryViewModel.class, libraryViewModelProvider)
            .put(UserProfileViewModel.class, userProfileViewModelProvider)
            .put(DiscoverViewModel.class, discoverViewModelProvider)
            .put(ChannelPlaybackViewModel.class, channelPlaybackViewModelProvider)
            .put(SearchViewModel2.class, searchViewModel2Provider)
            .put(FollowingViewModel.class, followingViewModelProvider)
            .put(NotificationSettingsViewModel.class, playerViewModelFactoryProvider)
            .put(SimilarChannelsViewModel.class, similarChannelsViewModelProvider)
            .put(app.onboarding.signin.UserProfileViewModel.class, signInUserProfileViewModelProvider)
            .put(SignInViewModel.class, signInViewModelProvider)
            .put(PushViewModel.class, pushViewModelProvider)
            .put(FollowingViewModel2.class, followingViewModel2Provider)
            .put(SignInViewModel2.class, signInViewModel2Provider)
            .put(IntercomViewModel.class, intercomViewModelProvider)
            .build());
  }

  /**
   * Returns a Builder whose serviceComponent is still null; the caller must set that public field
   * before calling build.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * serviceComponent is stored and then initialize wires every provider, so the component is fully
   * built once the constructor returns.
   */
  public MainComponentImpl(ServiceComponent serviceComponent, AppComponentBase marker) {
    this.serviceComponent = serviceComponent;
    initialize(serviceComponent);
  }

  /**
   * Adapters are created before the factories that take them. For example,
   * moduleListBuilderProvider needs the network, follow manager, scheduler and content cache
   * adapters, so those four are assigned first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ServiceComponent serviceComponent) {
    // These assignments hold adapters over serviceComponent. AppApiNetworkServiceProvider, for
    // one, asks the component for its value on each get() rather than here.
    this.applicationProvider = new ApplicationFactory(serviceComponent);
    this.channelFollowManagerProvider = new LazyProvider(serviceComponent);
    this.appApiNetworkServiceProvider = new AppApiNetworkServiceProvider(serviceComponent);
    this.schedulerProvider = new SchedulerFactory(serviceComponent);
    this.contentCacheProvider = new ComponentProvider(serviceComponent);
    // This is the first composite; the module list builder consumes the four adapters created just
    // above.
    this.moduleListBuilderProvider =
        new ModuleListBuilderFactory(
            appApiNetworkServiceProvider,
            channelFollowManagerProvider,
            schedulerProvider,
            contentCacheProvider);

    this.entityDatabaseProvider = new DatabaseFactory(serviceComponent);
    this.userProvider = new UserProvider(serviceComponent);
    // The recommendations cache needs the database and user adapters, so those two are assigned
    // first; its provider then feeds the recommended channels repository.
    this.recommendationsCacheProvider =
        new RecommendationsCacheFactory(entityDatabaseProvider, userProvider);

    this.recommendedChannelsRepositoryProvider =
        new RecommendedChannelsRepositoryFactory(
            appApiNetworkServiceProvider,
            recommendationsCacheProvider,
            channelFollowManagerProvider,
            schedulerProvider);

    // This is registered under FeedViewModel even though SearchHomeViewModelFactory builds it. It
    // depends on the module list builder and the recommended channels repository, the two
    // composites above.
    this.feedViewModelProvider =
        new SearchHomeViewModelFactory(
            applicationProvider,
            channelFollowManagerProvider,
            moduleListBuilderProvider,
            recommendedChannelsRepositoryProvider,
            schedulerProvider);

    // This must precede RepositoryFactory, ContinueRepositoryFactory, InstantPlayRepositoryFactory
    // and DiscoverRepositoryFactory, which all take the V3 service.
    this.appApiNetworkServiceV3Provider = new AppApiNetworkServiceV3Provider(serviceComponent);

    this.modulesRepositoryProvider =
        new RepositoryFactory(
            appApiNetworkServiceProvider,
            appApiNetworkServiceV3Provider,
            channelFollowManagerProvider,
            schedulerProvider,
            contentCacheProvider);
    // EventTrackerFactory supplies the PlaybackManager provider passed to the continue, episode,
    // VelneNex and playlist survey view model factories.
    this.playbackManagerProvider = new EventTrackerFactory(serviceComponent);

    this.continueViewModelProvider =
        new ContinueViewModelFactory(
            applicationProvider, modulesRepositoryProvider, userProvider, playbackManagerProvider);

    // PreferencesFactory supplies the DownloadControl provider that the episode, VelneNex and
    // download list view model factories take.
    this.downloadControlProvider = new PreferencesFactory(serviceComponent);

    // ContinueRepositoryFactory needs the entity database and both network services; its provider
    // is reused by three view model factories below.
    this.listenLaterRepositoryProvider =
        new ContinueRepositoryFactory(
            channelFollowManagerProvider,
            entityDatabaseProvider,
            appApiNetworkServiceProvider,
            appApiNetworkServiceV3Provider,
            schedulerProvider);

    // The episode and VelneNex view model factories both take this provider, so it must be
    // assigned before either.
    this.episodeCacheRepositoryProvider =
            new EpisodeCacheRepositoryFactory(
                    channelFollowManagerProvider,
                    appApiNetworkServiceProvider
            );

    this.episodeViewModelProvider =
            new EpisodeViewModelFactory(applicationProvider,
                    playbackManagerProvider,
                    downloadControlProvider,
                    channelFollowManagerProvider,
                    listenLaterRepositoryProvider,
                    episodeCacheRepositoryProvider);

    this.favoritesViewModelProvider =
        new FavoritesViewModelFactory(applicationProvider, listenLaterRepositoryProvider);

    // The instant play repository needs both services and the database; only
    // InstantPlaylistViewModelFactory consumes it.
    this.instantPlayRepositoryProvider =
            new InstantPlayRepositoryFactory(
                    appApiNetworkServiceProvider, appApiNetworkServiceV3Provider,
                    channelFollowManagerProvider, entityDatabaseProvider, schedulerProvider);

    this.instantPlaylistViewModelProvider =
            new InstantPlaylistViewModelFactory(applicationProvider,
                    instantPlayRepositoryProvider);

    this.velneNexViewModelProvider =
            new VelneNexViewModelFactory(applicationProvider,
                    playbackManagerProvider,
                    channelFollowManagerProvider,
                    downloadControlProvider,
                    episodeCacheRepositoryProvider);

    this.downloadListViewModelProvider =
            new DownloadListViewModelFactory(applicationProvider,
                    downloadControlProvider);

    // The show repository, experiment manager, privacy policy and second scheduler adapters are
    // gathered here because ChannelViewModelProvider takes all four.
    this.showRepositoryProvider = new FeatureDependencyFactory(serviceComponent);

    this.experimentsManagerProvider = new PlayerConfigFactory(serviceComponent);

    this.privacyPolicyRepositoryProvider = new PrivacySettingsProvider(serviceComponent);

    this.mainThreadSchedulerProvider = new SchedulerFactory(serviceComponent);

    // ChannelViewModelProvider takes eight providers, the most of any factory here.
    this.channelViewModel2Provider =
            new ChannelViewModelProvider(applicationProvider,
                    channelFollowManagerProvider,
                    contentCacheProvider,
                    showRepositoryProvider,
                    experimentsManagerProvider,
                    privacyPolicyRepositoryProvider,
                    schedulerProvider,
                    mainThreadSchedulerProvider);

    // The download cache adapter feeds only DownloadRepositoryFactory, whose provider is reused by
    // the episode filter and library view model factories.
    this.downloadCacheProvider = new ContentClientFactory(serviceComponent);

    this.downloadRepositoryProvider = new DownloadRepositoryFactory(channelFollowManagerProvider,
            schedulerProvider,
            downloadCacheProvider);

    // This is registered under EpisodeFilterViewModel although CoverViewModelFactory builds it.
    this.episodeFilterViewModelProvider = new CoverViewModelFactory(
            applicationProvider,
            channelFollowManagerProvider,
            downloadRepositoryProvider,
            showRepositoryProvider,
            schedulerProvider);

    // PlaybackRepositoryFactory supplies the ShareRepository that ChannelSearchViewModelFactory
    // and DeepLinkDependencyProvider both take.
    this.shareRepositoryProvider = new PlaybackRepositoryFactory(serviceComponent);

    this.channelSearchViewModelProvider = new ChannelSearchViewModelFactory(applicationProvider,
            shareRepositoryProvider);

    this.shareViewModelProvider = new DeepLinkDependencyProvider(applicationProvider,
            shareRepositoryProvider);

    // DependencyFactory builds the PlaylistSurveyViewModel from the playback manager, follow
    // manager and privacy policy providers.
    this.playlistSurveyViewModelProvider = new DependencyFactory(applicationProvider,
            playbackManagerProvider,
            channelFollowManagerProvider,
            privacyPolicyRepositoryProvider);

    // AppDependencyFactory adapts the component into the MyShowsRepository provider taken by the
    // library, following and notification settings factories.
    this.myShowsRepositoryProvider = new AppDependencyFactory(serviceComponent);

    this.libraryViewModelProvider = new LibraryViewModelFactory(applicationProvider,
            channelFollowManagerProvider,
            schedulerProvider,
            myShowsRepositoryProvider,
            downloadRepositoryProvider,
            listenLaterRepositoryProvider);

    // The sign-in client and shared repository adapters are needed by UserProfileViewModelFactory,
    // and the shared repository also feeds the push view model.
    this.googleSignInClientProvider = new SignInClientFactory(serviceComponent);

    this.sharedRepositoryProvider = new PlayerUiFactory(serviceComponent);

    this.userProfileViewModelProvider = new UserProfileViewModelFactory(applicationProvider,
            channelFollowManagerProvider,
            googleSignInClientProvider,
            sharedRepositoryProvider,
            experimentsManagerProvider);

    // DiscoverRepositoryFactory takes only the V3 service, not the v2 one.
    this.discoverRepositoryProvider =
            new DiscoverRepositoryFactory(
                    appApiNetworkServiceV3Provider,
                    channelFollowManagerProvider,
                    schedulerProvider,
                    contentCacheProvider);

    this.discoverViewModelProvider = new DiscoverViewModelProvider(applicationProvider,
            userProvider,
            discoverRepositoryProvider,
            schedulerProvider);

    // ApplicationServiceFactory builds ChannelPlaybackViewModel from just the application and
    // follow manager providers.
    this.channelPlaybackViewModelProvider = new ApplicationServiceFactory(applicationProvider,
            channelFollowManagerProvider);

    this.apiUseCaseProvider = new ApiUseCaseProvider(serviceComponent);

    this.searchViewModel2Provider = new SearchViewModelFactory(applicationProvider,
            schedulerProvider,
            channelFollowManagerProvider,
            apiUseCaseProvider);

    this.followingViewModelProvider = new FollowingViewModelFactory(applicationProvider,
            schedulerProvider,
            channelFollowManagerProvider,
            myShowsRepositoryProvider);

    // The product of PlayerViewModelFactory is registered under NotificationSettingsViewModel.
    this.playerViewModelFactoryProvider = new PlayerViewModelFactory(applicationProvider,
            channelFollowManagerProvider,
            myShowsRepositoryProvider,
            experimentsManagerProvider);

    this.similarChannelsViewModelProvider = new SimilarChannelsViewModelFactory(applicationProvider,
            showRepositoryProvider);

    // The UserAccountRepository adapter is shared by the sign-in profile view model and
    // FollowingViewModel2 factories.
    this.userAccountRepositoryProvider = new RepositoryProvider(serviceComponent);

    // SuggestionsRepositoryFactory builds the IntercomRepository. The sign-in profile and Intercom
    // view model factories both take this provider, so it is assigned before both.
    this.intercomRepositoryProvider =
            new SuggestionsRepositoryFactory(appApiNetworkServiceProvider, channelFollowManagerProvider, schedulerProvider);

    this.signInUserProfileViewModelProvider =
            new app.onboarding.signin.UserProfileViewModelFactory(
            applicationProvider, channelFollowManagerProvider, userAccountRepositoryProvider, intercomRepositoryProvider);

    // One sign-in repository provider serves both SignInViewModel, built by PushViewModelFactory,
    // and SignInViewModel2, built by DeepLinkViewModelProvider.
    this.signInRepositoryProvider = new SignInRepositoryFactory(appApiNetworkServiceProvider,
            channelFollowManagerProvider, schedulerProvider);

    this.signInViewModelProvider =
            new PushViewModelFactory(
                    applicationProvider,
                    channelFollowManagerProvider,
                    signInRepositoryProvider);

    // ApplicationDataFactory builds PushViewModel from the application and shared repository
    // providers.
    this.pushViewModelProvider =
            new ApplicationDataFactory(
                    applicationProvider,
                    sharedRepositoryProvider);

    this.suggestedChannelsRepositoryProvider = new SuggestedChannelsRepositoryFactory(
            appApiNetworkServiceProvider, channelFollowManagerProvider, schedulerProvider);

    // This is the only view model factory here that takes no Application provider.
    this.followingViewModel2Provider = new FollowingViewModelFactory2(
            channelFollowManagerProvider, userAccountRepositoryProvider, suggestedChannelsRepositoryProvider);

    this.signInViewModel2Provider = new DeepLinkViewModelProvider(applicationProvider,
            channelFollowManagerProvider,
            signInRepositoryProvider);

    // This is the last assignment; it depends on intercomRepositoryProvider, which was built
    // earlier for the sign-in profile view model.
    this.intercomViewModelProvider = new IntercomViewModelFactory(
            applicationProvider,
            schedulerProvider,
            channelFollowManagerProvider,
            intercomRepositoryProvider);

  }

  /**
   * The Builder holds the one required input and returns a new component on each build call.
   */
  public static final class Builder {
    public ServiceComponent serviceComponent;

    public Builder(AppComponentBase marker) {}

    public ComponentHolder build() {
      // Throws IllegalStateException naming ServiceComponent when the field was never set, before
      // any provider is wired.
      Preconditions.checkBuilderRequirement(serviceComponent, ServiceComponent.class);
      return new MainComponentImpl(serviceComponent, null);
    }
  }
}
