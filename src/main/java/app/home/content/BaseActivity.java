/*
 * Base for screens that route taps on content items to other screens and control episode playback.
 * onCreate pulls services from a per-activity dependency component, then gets a PlayerViewModel
 * from the view model store and observes its two live data values. onResume subscribes that view
 * model to the playback state streams and binds the mini player, and onPause clears those
 * subscriptions, so they exist only while the screen is resumed. onStart and onStop pair the
 * kill-switch receiver and user observer registrations and keep a static count of started screens
 * for foreground checks. Download errors raise at most one dialog at a time, and only while
 * resumed.
 */
package app.home.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydario.app.CydarioViewActivity;
import com.cydario.app.CategoryActivity;
import com.cydario.app.CategoryGridActivity;
import com.cydario.app.ChannelActivity;
import com.cydario.app.CollectionActivity;
import com.cydario.app.PlaylistActivity;
import com.cydario.app.ShowMoreActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.app.model.entities.CydarioShowMore;
import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.app.model.entities.CategoryShowMore;
import com.cydario.app.model.entities.ChannelShowMore;
import com.cydario.app.model.entities.SubCategoryEntity;
import com.cydario.app.modules.AutoPlaylistEpisodeList;
import com.cydario.app.modules.internal.CategoryTopChannelMoreEntity;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Entity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.R$string;
import com.cydario.playerapi.modules.Module;
import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerapi.repositories.error.DownloadError;
import com.cydario.playerapi.repositories.error.DownloadErrorType;
import com.cydario.playerphone2.PlayerActivity;
import com.google.android.material.appbar.AppBarLayout;

import app.download3.DownloadControl;
import app.ui.callback.ItemActionListener;
import app.di.AppComponentImpl;
import app.di.ComponentMarker;
import app.di.ServiceComponent;
import e2.a.a.s0.modules.ContextHolderModule;
import app.dialogs.DialogHelper;
import app.dialogs.DialogUtils;
import app.experiments.ExperimentManager;
import app.ui.listeners.EpisodeContextFragment;
import app.deeplink.SingleEventLiveData;
import app.player.notification.MinimizedPlayerView;
import app.ui.categories.CategoryView;
import app.playback.PlaybackManager;
import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import collection.ContentItem;
import collection.ContentItemBase;
import app.core.player.media.download.DownloadRequest.DownloadSource;
import app.mediasession.PathBuilder;
import app.privacy.PrivacyPolicyRepository;
import app.player.queue.EntityQueue;
import app.player.queue.QueueController;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.download.EpisodeStateHub;
import app.user.session.ChannelFollowManager;

import androidx.core.app.TaskStackBuilder;

import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DialogActionListener;
import unnamed.EntityDownloadConsumer;
import unnamed.DialogClickListener;
import unnamed.ChannelEntityConsumer;
import unnamed.DialogClickHandler;
import unnamed.PlaybackStateListener;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import timber.log.Timber;
import dagger.internal.Preconditions;

/**
 * Base class for activities that can start and control episode playback.
 */
public abstract class BaseActivity extends AppCompatActivity implements ItemActionListener, View.OnClickListener {
    /**
     * Taken from the view model store in onCreate, so it outlives configuration changes; its
     * disposables hold the playback subscriptions made in onResume.
     */
    public PlayerViewModel viewModel;
    /**
     * Copied from playerApi in onCreate and passed on when building the entity screen intent.
     */
    public QueueController clickHandler;
    public ServiceComponent component;
    /**
     * Holds the download error dialog once shown; while it is non-null, onDownloadError shows no
     * other dialog.
     */
    public AlertDialog errorDialog = null;
    /**
     * The activity's own subscriptions, cleared in onStop; separate from the view model's set.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ExperimentManager playerController;
    /**
     * The same observer instances are registered in onStart and unregistered in onStop, so the
     * unregister calls match.
     */
    public IObserveUser.ConsentMutation consentObserver = new ConsentRequestListener(this);
    public BroadcastReceiver killSwitchReceiver = new KillSwitchReceiver(this);
    public PrivacyPolicyRepository analytics;
    public ChannelFollowManager userManager;
    public PlaybackManager playerApi;
    public PathBuilder preferences;
    public DownloadControl downloadManager;
    public AppApiNetworkService apiService;
    public boolean loadingPending = false;
    public IObserveUser.AutomaticProviderMutation providerObserver = new AutomaticLogoutListener(this);
    /**
     * Null unless a subclass sets it; every use here checks for null first.
     */
    public MinimizedPlayerView miniPlayer = null;
    public RelativeLayout miniPlayerContainer;
    /**
     * True between onResume and onPause; onDownloadError reads it so no dialog is shown while the
     * screen is not resumed.
     */
    public boolean resumed;
    public com.google.android.gms.auth.api.signin.GoogleSignInClient viewModelProvider;
    /**
     * How many of these screens are started; more than none means the app is in the foreground.
     */
    public static int startedCount;

    /**
     * During a switch between two of these screens the new one's onStart runs before the old one's
     * onStop, so the count goes 1 → 2 → 1 and never touches 0.
     */
    public static boolean isInForeground() {
        return startedCount > 0;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Only on API 24 and up the context is rebuilt with the saved language code and the
        // device's current country; on older versions base passes through unchanged.
        // Locale.setDefault changes the default for the whole process, not just this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale config = new Locale(PlayerSettings.INSTANCE.getLanguageCode(), Locale.getDefault().getCountry());
            Locale.setDefault(config);
            Resources res = base.getResources();
            Configuration configuration = new Configuration(res.getConfiguration());
            configuration.setLocale(config);
            // Must happen before super.attachBaseContext so the context the activity wraps already
            // carries the new locale.
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }

    /**
     * Builds the component once per activity, from a module holding this activity and the
     * application's component; later calls return the cached one. requireNonNull throws if the
     * application component has not been set yet.
     */
    public ServiceComponent getComponent() {
        if (component == null) {
            ContextHolderModule module = new ContextHolderModule(this);
            ComponentMarker appComponent = ((CydarioApplication) getApplication()).appComponent;
            Objects.requireNonNull(appComponent);
            Preconditions.checkBuilderRequirement(module, ContextHolderModule.class);
            Preconditions.checkBuilderRequirement(appComponent, ComponentMarker.class);
            component = new ServiceComponent(module, appComponent, null);
        }

        return component;
    }

    /**
     * Needs a layout with R.id.toolbar. A null or empty title leaves the current title in place.
     */
    public void setupToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    /**
     * Starts the given intent on top of a synthesized back stack.
     *
     * @param intent the intent to start.
     */
    public void startWithBackStack(Intent intent) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the parent screens declared for the target before it, so back and up lead through
        // them instead of leaving the app.
        stackBuilder.addNextIntentWithParentStack(intent);
        stackBuilder.startActivities(null);
    }

    @Override
    public void openPlayer(CydarioEntity entity) {
        Intent intent = PlayerActivity.newIntent(this, entity, playerApi);
        // The result comes back in onActivityResult, which checks only the result code, not this
        // request code.
        startActivityForResult(intent, 7788);
    }

    @Override
    public void onEntityClick(CydarioEntity entity, EntityQueue entityQueue, View view) {
        // The entity rides in the arguments bundle under "entity" so the fragment can rebuild
        // itself after recreation; the queue and view arguments are not passed on.
        Intrinsics.checkNotNullParameter(entity, "entity");
        Bundle args = new Bundle();
        args.putParcelable("entity", entity);
        EpisodeContextFragment contextMenu = new EpisodeContextFragment();
        contextMenu.setArguments(args);
        contextMenu.show(getSupportFragmentManager(), "EpisodeContextFragment");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with this code that carries a "channel" extra is routed like an options
        // click, which opens the channel screen with no view or queue.
        if (resultCode == 7789) {
            ChannelEntity channel = data.getParcelableExtra("channel");
            if (channel != null) {
                onEntityOptionsClicked(channel, null, null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A mini player tap opens the full player for whatever the playback manager reports as
        // current.
        openPlayer(playerApi.getCurrentEntity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are resolved before super.onCreate so fields are set before any saved
        // fragments are restored. Three of the lookups are checked with requireNonNull and throw
        // NullPointerException if the component returns null.
        ServiceComponent component = getComponent();
        playerApi = ((AppComponentImpl) component.appComponent).getPlaybackManager();
        userManager = ((AppComponentImpl) component.appComponent).getChannelFollowManager();
        DownloadControl downloadControl = ((AppComponentImpl) component.appComponent).getDownloadControl();
        Objects.requireNonNull(downloadControl, "Cannot return null from a non-@Nullable component method");
        downloadManager = downloadControl;
        preferences = ((AppComponentImpl) component.appComponent).getPathBuilder();
        AppApiNetworkService service = ((AppComponentImpl) component.appComponent).getNetworkService();
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
        apiService = service;
        analytics = ((AppComponentImpl) component.appComponent).getPrivacyPolicyRepository();
        viewModelProvider = component.signInClientProvider.get();
        ExperimentManager experimentManager = ((AppComponentImpl) component.appComponent).getExperimentManager();
        Objects.requireNonNull(experimentManager, "Cannot return null from a non-@Nullable component method");
        playerController = experimentManager;
        // Depends on playerApi, so it must stay after that assignment.
        clickHandler = playerApi.queueController;
        super.onCreate(savedInstanceState);
        PlayerViewModelFactory viewModelFactory = new PlayerViewModelFactory(playerApi, userManager);

        // Look up the view model in the store, creating and storing it when missing
        ViewModelStore viewModelStore = getViewModelStore();
        // The key matches the one ViewModelProvider.get(Class) builds by default, so this finds
        // the same stored model; the factory runs only when none is stored yet.
        String canonicalName = PlayerViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = new ViewModelProvider(viewModelStore, viewModelFactory).get(key, PlayerViewModel.class);
        viewModel = (PlayerViewModel) model;

        ((SingleEventLiveData) viewModel.stateLiveData.getValue()).observe(this, new EntityObserver(this));
        // Both observers are bound to this activity's lifecycle; the first getEntityCache call
        // here also creates the lazy live data.
        viewModel.getEntityCache().observe(this, new PlayerErrorObserver(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear rather than dispose, so the same composite can take new subscriptions on the next
        // onResume.
        viewModel.disposables.clear();
        resumed = false;
        if (miniPlayer != null) {
            miniPlayer.viewModel.disposables.clear();
            // Taps are ignored while paused; onResume sets the listener again.
            miniPlayer.setOnClickListener(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded with only its request code; the permissions and
        // grants are not passed on.
        downloadManager.onPermissionResult(this, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // Subscribe the view model to the player's state streams
        PlayerViewModel model = viewModel;
        EpisodeStateHub state = model.playerApi.state;
        // Errors from the three streams go to ON_ERROR_MISSING, which hands them to the RxJava
        // global error handler rather than to these consumers.
        model.disposables.add(state.entityAdded.subscribe(new ChannelEntityConsumer<>(0, model), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        model.disposables.add(state.nowPlaying.subscribe(new EntityDownloadConsumer<>(0, model), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        model.disposables.add(state.playstate.subscribe(new PlaybackStateListener<>(0, model), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        if (miniPlayerContainer != null) {
            // Puts the mini player container back at its resting offset in case it was shifted
            // while the screen was away.
            miniPlayerContainer.setTranslationY(0);
        }

        AppBarLayout appBarLayout = findViewById(R.id.toolbarContainer);
        if (appBarLayout != null) {
            // Expands the app bar without animation so the screen reopens with the toolbar
            // visible.
            appBarLayout.setExpanded(true, false);
        }

        // The flag is reset before the offline error dialog is shown, so each time it is set
        // yields one dialog on the next resume.
        if (((SharedPrefsStore) PlayerSettings.INSTANCE.store).getBoolean("key_play_error_in_background", false)) {
            ((SharedPrefsStore) PlayerSettings.INSTANCE.store).putBoolean("key_play_error_in_background", false);
            DialogUtils.showAlertDialog(this, R.string.dialog_player_error_offline, false);
        }

        if (miniPlayer != null) {
            // Rebinds the mini player to the playback state and restores the click listener that
            // onPause removed.
            miniPlayer.bindPlayerState();
            miniPlayer.setOnClickListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startedCount++;
        Timber.i("BaseActivity.onStart", new Object[0]);
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        // The receiver listens only for "ACTION_KILL_SWITCH" through LocalBroadcastManager, so
        // only broadcasts sent inside this process reach it.
        filter = new IntentFilter("ACTION_KILL_SWITCH");
        LocalBroadcastManager.getInstance(this).registerReceiver(killSwitchReceiver, filter);

        // Consent and automatic logout changes reach this screen only while it is started; onStop
        // removes both observers.
        userManager.user.registerObserver(consentObserver);
        userManager.user.registerObserver(providerObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        startedCount--;
        Timber.i("BaseActivity.onStop", new Object[0]);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(killSwitchReceiver);

        userManager.user.unregisterObserver(consentObserver);
        userManager.user.unregisterObserver(providerObserver);
        disposables.clear();

    }

    @Override
    public void onDownloadError(CydarioEntity entity, DownloadError error) {
        // Returns early when the screen is not resumed or a dialog is already up. Only errors from
        // a manual download get a dialog; others are dropped silently.
        if (!resumed || errorDialog != null) return;

        if (error.getSource() == DownloadSource.MANUAL) {
            DownloadControl downloadManager = this.downloadManager;
            DialogDismissListener dismissListener = new DialogDismissListener(this);
            DialogHelper helper = DialogUtils.companion;
            Resources res = getResources();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Permission errors offer a button labelled with the settings page title plus cancel;
            // every other type offers restart, remove and cancel, with handlers given the download
            // manager and the entity.
            if (error.getType() == DownloadErrorType.PERMISSION_ERROR) {
                builder.setMessage(helper.getDownloadErrorMessage(res, entity, error))
                        .setPositiveButton(R.string.page_settings_title, new DialogClickListener(4, this))
                        .setNegativeButton(R.string.cancel, unnamed.DialogDismissListener.PERMISSION_CANCEL)
                        .setOnDismissListener(dismissListener);
            } else {
                builder.setMessage(helper.getDownloadErrorMessage(res, entity, error))
                        .setPositiveButton(res.getString(R.string.dialog_incomplete_downloaded_episode_restart_action),
                                new DialogClickHandler(2, downloadManager, this, entity))
                        .setNegativeButton(res.getString(R.string.dialog_incomplete_downloaded_episode_remove_action),
                                new DialogActionListener(0, downloadManager, entity))
                        .setNeutralButton(R.string.cancel, unnamed.DialogDismissListener.DOWNLOAD_CANCEL)
                        .setOnDismissListener(dismissListener);
            }
            // show returns the dialog; keeping it here blocks further error dialogs while it
            // exists.
            errorDialog = builder.show();
        }
    }

    /**
     * A selected entity goes through the same routing as opening an entity's options.
     */
    @Override
    public void onEntitySelected(Entity entity, View item) {
        onEntityOptionsClicked(entity, item, null);
    }

    @Override
    public void onModuleSelected(ContentItemBase model) {
        // Only a ContentItem opens a collection screen; any other model starts nothing.
        Intent intent = null;
        if (model instanceof ContentItem) {
            intent = new Intent(this, CollectionActivity.class);
            intent.putExtra("collection", model);
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onModuleChanged(Module model) {
        // Only an AutoPlaylistEpisodeList opens the playlist screen; any other module starts
        // nothing.
        Intent intent = null;
        if (model instanceof AutoPlaylistEpisodeList) {
            intent = new Intent(this, PlaylistActivity.class);
            intent.putExtra("playlist-module", (AutoPlaylistEpisodeList) model);
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onEntityPlayPauseClicked(CydarioEntity entity, View item) {
        StitchedEpisode activeEpisode = playerApi.state.episode;
        // Example: with episode A active, tapping A toggles play or pause, opening the player
        // first if A is not loaded yet; tapping B opens the player for B without toggling A.
        if (activeEpisode != null && activeEpisode.getId().equals(entity.getId())) {
            if (!activeEpisode.isLoaded()) {
                openPlayer(entity);
            }
            activeEpisode.togglePlayPause();
        } else {
            openPlayer(entity);
        }
    }

    @Override
    public void onEntityOptionsClicked(Entity entity, View view, EntityQueue entityQueue) {
        // Each branch builds at most one intent, and an entity type matching no branch starts
        // nothing.
        Intent intent = null;

        if (entity instanceof CydarioShowMore) {
            CydarioShowMore showMore = (CydarioShowMore) entity;
            Parcelable module = showMore.getModule();
            String viewTitle = showMore.getViewTitle();
            intent = new Intent(this, ShowMoreActivity.class);
            intent.putExtra("module", module);
            intent.putExtra("view_title", viewTitle);
        } else if ((entity instanceof CydarioEntity)) {
            intent = CydarioViewActivity.createIntent(this, (CydarioEntity) entity, entityQueue, clickHandler);
        } else if ((entity instanceof ChannelShowMore)) {
            ChannelShowMore showMore = (ChannelShowMore) entity;
            Parcelable module = showMore.getModule();
            String viewTitle = showMore.getViewTitle();
            intent = new Intent(this, ShowMoreActivity.class);
            intent.putExtra("module", module);
            intent.putExtra("view_title", viewTitle);
        } else if (entity instanceof ChannelEntity) {
            ChannelEntity channel = (ChannelEntity) entity;
            // A recommendation event is sent only when the channel carries an interaction source;
            // the channel screen opens either way.
            if (channel.getInteractionSource() != null) {
                EventTracker eventTracker = EventTracker.getInstance();
                ChannelEntity.InteractionSource source = channel.getInteractionSource();
                if (source != null) {
                    EventBuilder event = new EventBuilder(eventTracker.resources, eventTracker.preferences);
                    int eventType;
                    // Ordinal 0 maps to a personalized recommendation and 1 to a related channel
                    // recommendation; any other ordinal throws NoWhenBranchMatchedException, so a
                    // new source needs a case here.
                    switch (source.ordinal()) {
                        case 0:
                            eventType = R$string.event_type_personalized_recommendation_selected;
                            break;
                        case 1:
                            eventType = R$string.event_type_related_channel_recommendation_selected;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    event.setEventNames(R$string.event_name_recommendations, eventType);
                    // The event carries the channel's id and name under the show id and show name
                    // keys.
                    event.putString(eventTracker.resources.getString(R$string.key_show_id), channel.getId());
                    event.putString(eventTracker.resources.getString(R$string.key_show_name), channel.getName());
                    eventTracker.eventSink.handleEvent(event.build());
                }
            }
            intent = ChannelActivity.createIntent(this, (ChannelEntity) entity);
        } else if (entity instanceof CategoryEntity) {
            // Inside a CategoryView the category screen opens through createIntent. A
            // CategoryShowMore opens the grid with no extras. Any other category opens the
            // category screen with the "category_discovery" type.
            if (view instanceof CategoryView) {
                intent = CategoryActivity.createIntent(this, (CategoryEntity) entity);
            } else if (entity instanceof CategoryShowMore) {
                intent = new Intent(this, CategoryGridActivity.class);
            } else {
                intent = new Intent(this, CategoryActivity.class);
                intent.putExtra("entity", (CategoryEntity) entity);
                intent.putExtra("type", "category_discovery");
            }
        } else if (entity instanceof SubCategoryEntity) {
            // Subcategories and top-channel "more" entries are wrapped in a new CategoryEntity so
            // they open the same category screen.
            intent = CategoryActivity.createIntent(this, new CategoryEntity((SubCategoryEntity) entity));
        } else if (entity instanceof CategoryTopChannelMoreEntity) {
            intent = CategoryActivity.createIntent(this, new CategoryEntity((CategoryTopChannelMoreEntity) entity));
        }

        if (intent != null) {
            startActivity(intent);
        }
    }
}
