/*
 * Application startup: fills in PlayerSettings build values, plants log trees, and runs the base
 * onCreate. It then builds a component from application and user modules plus the base component,
 * and copies its dependencies into the inherited fields. Last, it wires up crash reporting, user
 * observers, the media session, the widget, Intercom, activity tracking and onboarding state. The
 * order matters: super.appComponent is read only after super.onCreate, and user is replaced by the
 * component's user before observers are registered on it.
 */
package com.cydario.app.base;

import android.text.TextUtils;

import app.di.component.AppComponent;
import app.di.AppComponentImpl;
import e2.a.a.s0.modules.ApplicationModule;
import e2.a.a.s0.modules.UserModule;
import com.cydario.app.logging.CrashReportingTree;
import app.dialogs.DatabaseLogTree;
import app.onboarding.spotlight.OnboardingState;
import app.player.notification.PlayerMediaSession;
import app.widget.AppWidgetController;
import app.home.content.AppLifecycleTracker;
import app.home.content.CrashReporter;
import app.home.content.UserErrorLogger;
import app.home.content.UserIdSync;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.base.interfaces.user.IUser;
import app.player.PlayerApplication;
import app.download3.DownloadControl;
import app.download3.DownloadController;
import com.cydario.nativeapp.R;
import app.playback.PlaybackManager;
import app.mediasession.PathBuilder;
import app.core.player.media.PlatformType;
import app.cast.audio.PlayerSettings;
import app.download.stats.StatsRepository;
import app.player.api.Handle;
import app.service.ServiceLocator;
import app.user.session.ChannelFollowManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Preconditions;

import io.intercom.android.sdk.Intercom;

import java.util.Objects;

import timber.log.Timber;

public class CydarioApplication extends PlayerApplication {

    /**
     * Filled from the component's download-control provider during onCreate.
     */
    public DownloadControl settings;
    /**
     * Filled from the component provider, but planted as a log tree only when databaseLogging is
     * true.
     */
    public DatabaseLogTree tripRecorder;
    public static final int defaultState;

    public int retryCount = 0;
    /**
     * Registered as an observer on user near the end of onCreate.
     */
    public IObserveUser.UserError defaultUserError = UserErrorLogger.INSTANCE;

    public AppComponentImpl appComponent;

    static {
        defaultState = 0;
    }

    @Override
    public void onCreate() {
        // Creates the singleton when absent, so the assignments below never hit a null instance.
        if (PlayerSettings.INSTANCE == null) {
            PlayerSettings.INSTANCE = new PlayerSettings();
        }

        PlayerSettings.INSTANCE.buildType = "release";
        PlayerSettings.INSTANCE.storeFlavor = "googleplay";
        PlayerSettings.INSTANCE.versionName = "2.19.6";
        PlayerSettings.INSTANCE.applicationId = "com.cydario.nativeapp";
        PlayerSettings.INSTANCE.isLoading = false;
        PlayerSettings.INSTANCE.platformType = PlatformType.fromValue("Phone");
        PlayerSettings.INSTANCE.debug = false;
        // Evaluated after storeFlavor is assigned, so isGooglePlay sees the flavor just set.
        PlayerSettings.INSTANCE.databaseLogging = !PlayerSettings.INSTANCE.isGooglePlay();

        // debug was set to false just above, so this branch always plants the crash-reporting
        // tree.
        if (PlayerSettings.INSTANCE.debug) {
            Timber.plant(new Timber.DebugTree());
        } else {
            Timber.plant(new CrashReportingTree());
        }

        // Runs after settings and logging are in place; the base component it sets up is read on
        // the next line.
        super.onCreate();

        AppComponent baseComponent = super.appComponent;
        Objects.requireNonNull(baseComponent);
        ApplicationModule applicationModule = new ApplicationModule(this);
        // Built from the user inherited from the base class, before that field is replaced below.
        UserModule userModule = new UserModule(user);
        // Startup fails here if any builder input is null, rather than later inside the component.
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
        Preconditions.checkBuilderRequirement(userModule, UserModule.class);
        Preconditions.checkBuilderRequirement(baseComponent, AppComponent.class);
        AppComponentImpl component = new AppComponentImpl(applicationModule, userModule, baseComponent, null);
        appComponent = component;

        PlaybackManager api = baseComponent.getPlayerApi();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        playerApi = api;
        IUser componentUser = component.dependencies.getUser();
        Objects.requireNonNull(componentUser, "Cannot return null from a non-@Nullable component method");
        // Later observer registrations, including defaultUserError, attach to this
        // component-provided user.
        user = componentUser;
        DownloadController downloadController = component.dependencies.downloadControllerProvider.get();
        Objects.requireNonNull(downloadController, "Cannot return null from a non-@Nullable component method");
        appStore = downloadController;
        PathBuilder paths = component.dependencies.pathManagerProvider.get();
        Objects.requireNonNull(paths, "Cannot return null from a non-@Nullable component method");
        pathManager = paths;
        ChannelFollowManager users = component.dependencies.getUserManager();
        Objects.requireNonNull(users, "Cannot return null from a non-@Nullable component method");
        userManager = users;
        StatsRepository stats = component.dependencies.statsRepositoryProvider.get();
        Objects.requireNonNull(stats, "Cannot return null from a non-@Nullable component method");
        statsRepository = stats;
        settings = component.downloadControlProvider.get();
        tripRecorder = component.databaseLogTreeProvider.get();

        if (PlayerSettings.INSTANCE.databaseLogging) {
            Timber.plant(tripRecorder);
        }

        // Any exception in this block is swallowed, so the remaining setup still runs even if the
        // user id, observer or crash handler step fails partway.
        try {
            String userId = user.getUserId();

            // A null or empty id leaves the crash reporter's user id unset.
            if (!TextUtils.isEmpty(userId)) {
                FirebaseCrashlytics.getInstance().setUserId(userId);
            }

            userManager.user.registerObserver(UserIdSync.INSTANCE);

            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

            // The existing default handler is wrapped so CrashReporter can delegate to it; when
            // none is installed, no CrashReporter is set.
            if (null != defaultUncaughtExceptionHandler) {
                Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(defaultUncaughtExceptionHandler));
            }
        } catch (Exception ex) {
        }

        // Stored in a static field, so the session outlives this method.
        PlayerMediaSession.instance = new PlayerMediaSession(this, null);
        user.registerObserver(defaultUserError);
        // No reference is kept; the controller is created only for the effect of its constructor.
        new AppWidgetController(getApplicationContext(), playerApi);

        Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id));

        registerActivityLifecycleCallbacks(new AppLifecycleTracker(this));

        // The onboarding state is backed by the handle registered under
        // "store_cydario_on_boarding" and then observes changes to the user.
        Handle onboardingStore = ServiceLocator.getHandle("store_cydario_on_boarding");
        OnboardingState.sharedInstance = new OnboardingState(onboardingStore);
        userManager.user.registerObserver(OnboardingState.getInstance());
    }
}
