/*
 * Sets up the process on creation in a fixed order. It installs a global RxJava error handler,
 * builds the dependency component, and copies the shared services into public fields. It then
 * loads the PlayerSettings singleton from the "app-settings" store and creates the analytics,
 * media session and cast singletons. Later steps use values from earlier ones, so the order inside
 * onCreate must stay as written.
 */
package app.player;

import android.app.Application;

import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.EntityDatabase;
import com.cydario.playerapi.database.CydarioAppDatabase;
import com.facebook.stetho.Stetho;

import app.player.api.Handle;
import app.service.ServiceLocator;
import app.di.component.AppComponent;
import app.di.modules.AppModule;
import app.di.modules.ApplicationModule;
import app.di.modules.NetworkModule;
import app.download3.DownloadController;
import app.playback.PlaybackManager;
import analytics.events.EventTracker;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.mediasession.CastManager;
import app.mediasession.MediaSessionHolder;
import app.mediasession.PathBuilder;
import app.auto.presenter.SortOrder;
import app.model2.ViewMode;
import app.privacy.PrivacyPolicyRepository;
import app.download.stats.StatsRepository;
import app.user.session.ChannelFollowManager;

import app.util.AppHelpers;
import timber.log.Timber;
import dagger.internal.Preconditions;

public abstract class PlayerApplication extends Application {
	public PlaybackManager playerApi;
	public IUser user;
	public PathBuilder pathManager;
	public ChannelFollowManager userManager;
	public StatsRepository statsRepository;
	public DownloadController appStore;
	public AppComponent appComponent;
	public static final int flag;

	static {
		flag = 0;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Installed before anything else, so undeliverable RxJava errors raised during the rest of
		// startup already go through RxErrorHandler.
		io.reactivex.plugins.RxJavaPlugins.setErrorHandler(RxErrorHandler.INSTANCE);

		AppModule appModule = new AppModule(this);
		NetworkModule networkModule = new NetworkModule();
		ApplicationModule applicationModule = new ApplicationModule(this);
		Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
		Preconditions.checkBuilderRequirement(appModule, AppModule.class);
		// The component must exist before any provider below is read.
		appComponent = new AppComponent(applicationModule, appModule, networkModule, null);

		// Services are fetched once and kept in public fields. The user, path and stats services
		// are needed again further down for the first-start check and the analytics tracker.
		playerApi = appComponent.playerApiProvider.get();
		user = appComponent.userProvider.get();
		appStore = appComponent.downloadControllerProvider.get();
		pathManager = appComponent.pathManagerProvider.get();
		userManager = appComponent.userManagerProvider.get();
		statsRepository = appComponent.statsRepositoryProvider.get();
		CydarioAppDatabase extDB = appComponent.appDatabaseProvider.get();
		EntityDatabase entityDB = appComponent.entityDatabaseProvider.get();
		PrivacyPolicyRepository prefs = appComponent.playerPrefsProvider.get();

		Timber.i(".onCreate", new Object[0]);
		if (PlayerSettings.INSTANCE.isDebugBuild()) {
			Stetho.initializeWithDefaults(this);
		}

		// init PlayerSettings from the app-settings store
		PlayerSettings settings = PlayerSettings.INSTANCE;
		IUser currentUser = user;
		// The store must be assigned before any read below. Each read casts it to
		// SharedPrefsStore, so a handle of another type would throw ClassCastException here.
		settings.store = ServiceLocator.getHandle("app-settings");
		settings.playQueueChecked = ((SharedPrefsStore) settings.store).getBoolean("key_play_queue_checked", true);
		settings.exoPlayerLogging = ((SharedPrefsStore) settings.store).getBoolean("key_exo_player_logging", false);
		// Sort order and layout type are kept as plain integers and turned back into enum values
		// by fromOrdinal, so saved numbers depend on that mapping.
		settings.pickerSettings = SortOrder.fromOrdinal(((SharedPrefsStore) settings.store).getInt("key_subscription_sort_order"));
		settings.playerSettings = ViewMode.fromOrdinal(((SharedPrefsStore) settings.store).getInt("key_subscription_layout_type"));
		settings.startViewIndex = ((SharedPrefsStore) settings.store).getInt("key_start_view_index");
		// First start holds only while the stored flag is true (true when missing) and the user id
		// is null. A fresh install with no signed-in user gives true, while any non-null user id
		// gives false whatever the flag says.
		settings.firstAppStart = ((SharedPrefsStore) settings.store).getBoolean("key_first_app_start", true) && currentUser.getUserId() == null;
		settings.autoDeletePlayedEpisodes = ((SharedPrefsStore) settings.store).getBoolean("key_auto_delete_played_episodes", false);
		settings.isSpeedEnabled = ((SharedPrefsStore) settings.store).getBoolean("key_playback_speed_all_episodes", false);
		SharedPrefsStore prefsStore = (SharedPrefsStore) settings.store;
		// The speed is read directly from Android SharedPreferences using the store's file name
		// and mode 0 (private). It defaults to 1.0 when nothing was saved.
		settings.playbackSpeed = prefsStore.context.getSharedPreferences(prefsStore.prefsName, 0).getFloat("key_playback_speed", 1.0F);
		settings.appLinkEnabled = ((SharedPrefsStore) settings.store).getBoolean("key_app_link_enabled", false);
		settings.lockscreenCoverImage = ((SharedPrefsStore) settings.store).getBoolean("key_lockscreen_cover_image", true);
		settings.appStartTime = System.currentTimeMillis();
		settings.isBgDownloadEnabled = ((SharedPrefsStore) settings.store).getBoolean("bg-download-enabled", false);
		settings.isWifiOnly = ((SharedPrefsStore) settings.store).getBoolean("bg-download-wifi-only", true);
		// The stored index (0 when absent) is converted by AppHelpers.retentionFromIndex instead
		// of being used as-is.
		settings.downloadValidity = AppHelpers.retentionFromIndex(((SharedPrefsStore) settings.store).getIntWithDefault("download_validity", 0));
		settings.cleanDownloads = ((SharedPrefsStore) settings.store).getBoolean("key_clean_downloads", true);
		settings.lastCacheClearDate = ((SharedPrefsStore) settings.store).getLong("key_last_cache_clear_date");
		settings.shouldRefreshChannels = ((SharedPrefsStore) settings.store).getBoolean("key_should_refresh_channels", false);
		settings.discoverPreview = ((SharedPrefsStore) settings.store).getBoolean("key_discover_preview", false);
		settings.appApiV2Enabled = ((SharedPrefsStore) settings.store).getBoolean("key_app_api_v2_enabled", false);
		settings.importRssHighlightBanner = ((SharedPrefsStore) settings.store).getBoolean("key_import_rss_highlight_banner", false);

		//init analytics
		Handle analyticsStore = ServiceLocator.getHandle("analytics-store");
		// Analytics gets its own "analytics-store" handle plus the user, path and stats services
		// fetched above.
		EventTracker.instance = new EventTracker(this, user, pathManager, statsRepository, analyticsStore);

		MediaSessionHolder.instance = new MediaSessionHolder(this, playerApi);

		CastManager.instance = new CastManager(this, playerApi);
	}
}
