/*
 * Turns the playback manager's state streams and the user's actions on the player screen into
 * LiveData values for the view. The constructor takes the share repository, playback manager and
 * follow manager from the application's AppComponent and seeds defaults from AppSettings and from
 * any episode already in the player. It then subscribes to the loading, playstate, progress,
 * duration, entity and now-playing streams. Those callbacks and the action methods (speed, sleep
 * timer, share, toggle) share currentEntity, currentEpisode, position and duration. playerApi must
 * be assigned before getPlayerApi() is first used, because the lazy hub reads it.
 */
package app.player.viewmodel;

import android.app.Application;

import app.identifiers.Identifiers;
import app.playback.PlaybackManager;
import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import app.cast.audio.AppSettings;
import app.cast.audio.SharedPrefsStore;
import app.download.DownloadDuration;
import app.download.DownloadEntityRecord;
import app.download.EpisodePlaystateChange;
import app.download.EpisodeProgress;
import app.mediasession.CastManager;
import app.mediasession.ListenerHub;
import app.mediasession.PlaybackListener;
import app.mediasession.PlayerListener;
import app.model2.ContentType;
import app.preferences.SleepTimerOption;
import app.download.stats.ShareRepository;
import app.storage.Countdown;
import app.player.PlayerApplication;
import app.di.component.AppComponent;
import app.ui.TimeFormatter;
import app.ui.SkipController.SkipInterval;
import app.user.session.ChannelFollowManager;

import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.player.EpisodePlaystate;
import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerapi.repositories.models.share.ShareResponse;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

/**
 * Backs the player screen: listens to player, playback and cast events and exposes the screen
 * state as observable fields. Everything subscribed or registered in the constructor is undone in
 * onCleared().
 */
public final class PlayerViewModel extends AndroidViewModel implements PlayerListener, PlaybackListener {
    /**
     * Resolves to the playback manager's listener hub on the first getPlayerApi() call and keeps
     * that same hub afterwards.
     */
    public final kotlin.Lazy playerApiLazy;
    public final CastManager castManager;
    /**
     * Holds every Rx subscription made in the constructor and in shareMoment; all of them are
     * disposed together in onCleared.
     */
    public final CompositeDisposable disposables;
    /**
     * Opacity of the speed control: 0.5 when applySpeedDisplay is told the player is being
     * updated, 1 otherwise.
     */
    public final MutableLiveData<Float> speedAlpha;
    /**
     * Rewind and fast-forward start at 0.5 and are raised to 1 when an episode finishes loading,
     * fast-forward only for feeds that are not private.
     */
    public final MutableLiveData<Float> rewindAlpha;
    public final MutableLiveData<Float> fastForwardAlpha;
    public final MutableLiveData<Boolean> shareEnabled;
    public final MutableLiveData<String> speedText;
    public final MutableLiveData<String> episodeTitle;
    public final MutableLiveData<String> channelName;
    public final MutableLiveData<Boolean> episodeLoaded;
    public final MutableLiveData<String> positionText;
    public final MutableLiveData<String> remainingText;
    public final MutableLiveData<String> sleepTimerText;
    /**
     * Carries the episode's speed from refreshPlaybackSpeed, or -1 while casting.
     */
    public final SingleEventLiveData<Float> playbackSpeedLive;
    public final SingleEventLiveData<CydarioEntity> episodeEntity;
    public final SingleEventLiveData<ShareResponse> shareResponse;
    public final SingleEventLiveData<Boolean> loading;
    public final SingleEventLiveData<Boolean> sleepTimerActive;
    public final SingleEventLiveData<Boolean> playing;
    public final MutableLiveData<EpisodePlaystate.PlaystateType> playState;
    public final MutableLiveData<SkipInterval> skipTimeOption;
    /**
     * Last progress value seen, taken either from the progress stream or from the stored
     * consumable progress.
     */
    public double position;
    /**
     * Set by the duration stream and by entityAdded; its only use is deriving the remaining-time
     * text.
     */
    public double duration;
    /**
     * Starts as an empty CydarioEntity, so playstate matching and togglePlayback have an object to
     * work with before entityAdded delivers a real one.
     */
    public CydarioEntity currentEntity;
    /**
     * Null until the player has an episode; while it is null, refreshPlaybackSpeed, shareMoment
     * and refreshCurrentEntity do nothing.
     */
    public StitchedEpisode currentEpisode;
    public ShareRepository shareRepository;
    public PlaybackManager playerApi;
    public ChannelFollowManager userManager;

    /**
     * Returns the cached hub. The first call needs playerApi to be set, or the provider throws.
     */
    public final ListenerHub getPlayerApi() {
        return (ListenerHub) playerApiLazy.getValue();
    }

    /**
     * Emits nothing when no episode is loaded.
     */
    public final void refreshPlaybackSpeed() {
        StitchedEpisode ep = currentEpisode;
        if (ep != null) {
            // -1 tells the view that the speed cannot be changed while casting
            if (castManager.isCastConnected()) {
                playbackSpeedLive.setValue(-1f);
            } else {
                playbackSpeedLive.setValue(ep.getPlaybackSpeed());
            }
        }
    }

    /**
     * A positive position shares that moment; zero or a negative value shares from 0.0, so -2.5
     * becomes 0.0. Both paths record a MOMENT share against currentEntity before the request is
     * subscribed.
     */
    public final void shareMoment(double currentPosition) {
        StitchedEpisode episode = currentEpisode;
        if (episode != null) {
            Observable shareObservable;
            if (currentPosition > 0) {
                String episodeId = episode.getIdentifiers().cydarioId;
                Intrinsics.checkNotNullExpressionValue(episodeId, "episode.getIdentifiers().cydarioId");
                String showId = episode.getIdentifiers().showId;
                Intrinsics.checkNotNullExpressionValue(showId, "episode.getIdentifiers().showId");
                shareObservable = shareRepository.shareEpisode(episodeId, showId, currentPosition);
                EventTracker eventTracker = EventTracker.instance;
                if (eventTracker == null) {
                    // EventTracker.instance must be set before any share; otherwise this throws an
                    // uninitialized-property exception.
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                eventTracker.trackShare(currentEntity, ContentType.MOMENT);
            } else {
                String episodeId = episode.getIdentifiers().cydarioId;
                Intrinsics.checkNotNullExpressionValue(episodeId, "episode.getIdentifiers().cydarioId");
                String showId = episode.getIdentifiers().showId;
                Intrinsics.checkNotNullExpressionValue(showId, "episode.getIdentifiers().showId");
                shareObservable = shareRepository.shareEpisode(episodeId, showId, 0.0);
                EventTracker eventTracker = EventTracker.instance;
                if (eventTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                eventTracker.trackShare(currentEntity, ContentType.MOMENT);
            }

            // The subscription joins disposables, so onCleared cancels a share that is still in
            // flight. Results land in shareResponse, where null means the request failed.
            disposables.add(shareObservable.subscribe(
                    new ShareResponseConsumer<>(PlayerViewModel.this, currentPosition),
                    new ShareErrorConsumer<>(PlayerViewModel.this, currentPosition),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer())
            );
        }
    }

    /**
     * Stores the speed in order: the AppSettings field, then SharedPreferences under
     * key_playback_speed (written asynchronously by apply), then the loaded episode, and finally
     * refreshes the label. settings.store must be a SharedPrefsStore or the cast fails.
     */
    public final void setPlaybackSpeed(float speed, boolean updatePlayer) {
        AppSettings settings = AppSettings.instance;
        Intrinsics.checkNotNullExpressionValue(settings, "AppSettings.getInstance()");
        settings.playbackSpeed = speed;
        SharedPrefsStore store = (SharedPrefsStore) settings.store;
        store.context.getSharedPreferences(store.prefsName, 0).edit().putFloat("key_playback_speed", speed).apply();
        if (currentEpisode != null) {
            currentEpisode.setPlaybackSpeed(speed);
        }
        applySpeedDisplay(speed, updatePlayer);
    }

    /**
     * Logs the choice as an analytics event, sets the label, then reconfigures the shared
     * Countdown and marks the timer active. optionId is a radio button id; timerType decides the
     * length.
     */
    public final void setSleepTimer(int optionId, SleepTimerOption timerType) {
        String sleepTimerProperty;
        Intrinsics.checkNotNullParameter(timerType, "sleepTimerType");

        EventTracker eventTracker = EventTracker.instance;
        if (eventTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        Intrinsics.checkNotNullParameter(timerType, "sleepTimerType");

        // Timed options report their length in seconds, so FIFTEEN_MINUTES sends "900"; off and
        // end-of-episode send localized text. Any other enum value throws.
        switch(timerType) {
            case UNDEFINED:
                sleepTimerProperty = eventTracker.resources.getString(R.string.event_property_sleep_timer_off);
                Intrinsics.checkNotNullExpressionValue(sleepTimerProperty, "res.getString(R.string.e…property_sleep_timer_off)");
                break;
            case END_OF_EPISODE:
                sleepTimerProperty = eventTracker.resources.getString(R.string.event_property_sleep_timer_end_of_episode);
                Intrinsics.checkNotNullExpressionValue(sleepTimerProperty, "res.getString(R.string.e…eep_timer_end_of_episode)");
                break;
            case FIVE_MINUTES:
                sleepTimerProperty = String.valueOf(300);
                break;
            case FIFTEEN_MINUTES:
                sleepTimerProperty = String.valueOf(900);
                break;
            case HALF_HOUR:
                sleepTimerProperty = String.valueOf(1800);
                break;
            case ONE_HOUR:
                sleepTimerProperty = String.valueOf(3600);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The event also carries the device's local time at the moment of the change, formatted by
        // the tracker.
        String localTimeProperty = eventTracker.timeFormat.format(new Date());

        EventBuilder eventBuilder = new EventBuilder(eventTracker.resources, eventTracker.preferences);
        eventBuilder.setEventNames(R.string.event_name_player, R.string.event_type_sleep_timer_updated);
        eventBuilder.putString(eventTracker.resources.getString(R.string.event_property_sleep_timer_value), sleepTimerProperty);
        eventBuilder.putString(eventTracker.resources.getString(R.string.event_property_sleep_timer_local_time), localTimeProperty);
        eventTracker.eventSink.handleEvent(eventBuilder.build());

        int intervalInSeconds = Countdown.intervalSeconds(timerType);

        // The end-of-episode and off buttons clear the label. For other buttons the value from
        // intervalSeconds is multiplied by 60 before formatting, so 15 gives formatDuration(900).
        if ((optionId == com.cydario.playerphone2.R.id.sleepTimerRadioButtonItemEndOfEpisode) || optionId == com.cydario.playerphone2.R.id.sleepTimerRadioButtonItemOff) {
            sleepTimerText.setValue("");
        } else {
            sleepTimerText.setValue(TimeFormatter.formatDuration(intervalInSeconds * 60));
        }

        // The countdown lives on the playback manager's hub and is not owned by this view model.
        // stop() runs before its selected option and interval are replaced.
        Countdown countdown = getPlayerApi().eventBus;
        countdown.stop();
        countdown.selectedItemId = optionId;
        countdown.interval = timerType;

        int timerMinutes = Countdown.intervalSeconds(timerType);
        // Only a positive value sets an end time, the value times 60,000 ms from now (15 gives now
        // + 900,000), and posts the first tick one second out. Otherwise endTimeMillis keeps its
        // old value and no tick is posted.
        if (timerMinutes > 0) {
            countdown.endTimeMillis = System.currentTimeMillis() + ((long) timerMinutes) * 60 * 1000;
            countdown.handler.postDelayed(countdown.tickRunnable, 1000L);
        }

        // Set true for every option, including off.
        sleepTimerActive.setValue(true);
    }

    /**
     * Publishes the manager's current entity only while an episode is loaded; playerApi must not
     * be null.
     */
    public final void refreshCurrentEntity() {
        if (currentEpisode != null) {
            PlaybackManager playerApi = this.playerApi;
            if (playerApi == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                throw null;
            }
            episodeEntity.setValue(playerApi.getCurrentEntity());
        }
    }

    /**
     * With an episode, toggles its play state. Without one, asks the manager to play
     * currentEntity, which is still the empty placeholder until entityAdded has run.
     */
    public final void togglePlayback() {
        if (currentEpisode != null) {
            if (currentEpisode != null) {
                currentEpisode.togglePlayPause();
            }
        } else {
            PlaybackManager playerApi = this.playerApi;
            if (playerApi == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                throw null;
            }
            playerApi.play(currentEntity);
        }
    }

    /**
     * updatePlayer true dims the control to 0.5, as loadingSuccess does when casting forces 1.0;
     * false shows it at full opacity. The label uses Java float formatting: 1.5f gives "1.5x" and
     * 1f gives "1.0x".
     */
    public final void applySpeedDisplay(float speed, boolean updatePlayer) {
        if (updatePlayer) {
            speedAlpha.setValue(0.5f);
        } else {
            speedAlpha.setValue(1f);
        }

        speedText.setValue(speed + "x");
    }

    public PlayerViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        // Function handed to LazyKt.lazy; reading playerApi inside invoke delays that read until
        // getPlayerApi() is first called.
        class PlayerApiProvider extends Lambda<ListenerHub> implements Function0<ListenerHub> {
            PlayerApiProvider() {
                super(0);
            }

            @Override
            public ListenerHub invoke() {
                PlaybackManager playerApi = PlayerViewModel.this.playerApi;
                if (playerApi == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                    throw null;
                }
                return playerApi.listenerHub;
            }
        }
        playerApiLazy = LazyKt.lazy(new PlayerApiProvider());

        castManager = CastManager.instance;
        disposables = new CompositeDisposable();
        speedAlpha = new MutableLiveData<>();

        MutableLiveData<Float> rewindAlpha = new MutableLiveData<>();
        rewindAlpha.setValue(0.5F);
        this.rewindAlpha = rewindAlpha;

        MutableLiveData<Float> fastForwardAlpha = new MutableLiveData<>();
        fastForwardAlpha.setValue(0.5F);
        this.fastForwardAlpha = fastForwardAlpha;

        shareEnabled = new MutableLiveData<>();
        speedText = new MutableLiveData<>();
        episodeTitle = new MutableLiveData<>();
        channelName = new MutableLiveData<>();

        // Starts false and becomes true only in the loadingSuccess callback.
        MutableLiveData<Boolean> episodeLoaded = new MutableLiveData<>();
        episodeLoaded.setValue(false);
        this.episodeLoaded = episodeLoaded;

        positionText = new MutableLiveData<>();
        remainingText = new MutableLiveData<>();
        sleepTimerText = new MutableLiveData<>();
        playbackSpeedLive = new SingleEventLiveData<>();
        this.episodeEntity = new SingleEventLiveData<>();
        this.shareResponse = new SingleEventLiveData<>();
        this.loading = new SingleEventLiveData<>();
        sleepTimerActive = new SingleEventLiveData<>();
        playing = new SingleEventLiveData<>();
        playState = new MutableLiveData<>();
        skipTimeOption = new MutableLiveData<>();
        currentEntity = new CydarioEntity();

        // The application must be a PlayerApplication. playerApi has to be assigned here, before
        // getPlayerApi() is called two lines later.
        AppComponent appComponent = ((PlayerApplication) application).appComponent;
        shareRepository = appComponent.playlistRepositoryProvider.get();
        this.playerApi = appComponent.playerApiProvider.get();
        userManager = appComponent.userManagerProvider.get();

        getPlayerApi().listeners.add(this);
        // castListener is a single slot: a newer view model replaces this one, and onCleared
        // clears the slot whatever it holds.
        castManager.castListener = this;

        AppSettings settings = AppSettings.instance;
        // The first label comes from the saved rate rather than the episode; entityAdded later
        // sets it from the episode if there is one.
        applySpeedDisplay(settings.getPlaybackRate(), false);
        StitchedEpisode currentEpisode = this.playerApi.state.episode;
        this.currentEpisode = currentEpisode;
        // With no episode, the screen shows not playing.
        playing.setValue(currentEpisode != null ? currentEpisode.isPlaying() : false);

        // Maps the saved playback setting to a skip interval. TEN_SECONDS gives 10,
        // FIFTEEN_SECONDS gives 15, and any other value or null gives 30.
        SkipInterval playerSettingsInterval = SkipInterval.Companion.intervalAt(AppSettings.instance.getPlaybackSettings());
        skipTimeOption.setValue(playerSettingsInterval);

        final double defaultSkipTime;
        SkipInterval skipInterval = skipTimeOption.getValue();
        if (skipInterval != null) {
            switch (skipInterval) {
                case TEN_SECONDS:
                    defaultSkipTime = 10;
                    break;
                case FIFTEEN_SECONDS:
                    defaultSkipTime = 15;
                    break;
                default:
                    defaultSkipTime = 30;
                    break;
            }
        } else {
            defaultSkipTime = 30;
        }

        // Only the episode present at construction gets this skip time; episodes that load later
        // are not updated here.
        StitchedEpisode currentEpisodeDuration = this.playerApi.state.episode;
        if (currentEpisodeDuration != null) {
            currentEpisodeDuration.updateDefaultSkipTime(defaultSkipTime);
        }

        // None of the subscriptions below has its own error handler, so an error goes to
        // RxJavaPlugins' global handler and ends that stream. On each load, the new episode
        // becomes current and rewind is enabled.
        disposables.add(this.playerApi.state.loadingSuccess.subscribe(new Consumer<StitchedEpisode>() {
            @Override
            public final void accept(StitchedEpisode episode) {
                PlayerViewModel.this.currentEpisode = episode;
                PlayerViewModel.this.episodeLoaded.setValue(true);
                PlayerViewModel.this.playing.setValue(episode.isPlaying());
                PlayerViewModel.this.rewindAlpha.setValue(1.0F);

                // While casting, the episode is forced to 1.0 speed and the label is shown dimmed.
                if (castManager.isCastConnected()) {
                    episode.setPlaybackSpeed(1.0F);
                    applySpeedDisplay(1.0F, true);
                }

                // Private feeds keep fast-forward dimmed and sharing off, and other feeds enable
                // both. Every load sets both values, so moving between feeds updates them.
                if (!episode.getChannel().isPrivateFeed()) {
                    PlayerViewModel.this.fastForwardAlpha.setValue(1.0F);
                    PlayerViewModel.this.shareEnabled.setValue(true);
                } else {
                    PlayerViewModel.this.fastForwardAlpha.setValue(0.5F);
                    PlayerViewModel.this.shareEnabled.setValue(false);
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        // Playstate changes are applied only when their cydarioId matches the entity currently
        // shown.
        disposables.add(this.playerApi.state.playstate.subscribe(new Consumer<EpisodePlaystateChange>() {
            @Override
            public final void accept(EpisodePlaystateChange episodePlaystateChange) {
                String episodeId = episodePlaystateChange.identifiers.cydarioId;
                Identifiers identifiers = PlayerViewModel.this.currentEntity.getIdentifiers();
                Intrinsics.checkNotNullExpressionValue(identifiers, "currentCydarioEntity.identifiers");
                // areEqual is null-safe, so two null ids also count as a match.
                if (Intrinsics.areEqual(episodeId, identifiers.cydarioId)) {
                    PlayerViewModel.this.playState.setValue(episodePlaystateChange.change);
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        disposables.add(this.playerApi.state.progress.subscribe(new Consumer<EpisodeProgress>() {
            @Override
            public final void accept(EpisodeProgress episodeProgress) {
                updatePosition(PlayerViewModel.this, episodeProgress);
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        disposables.add(this.playerApi.state.duration.subscribe(new Consumer<DownloadDuration>() {
            @Override
            public final void accept(DownloadDuration downloadDuration) {
                // Only stores the value; the remaining text uses it on the next progress event.
                PlayerViewModel.this.duration = downloadDuration.duration;
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        disposables.add(this.playerApi.state.entityAdded.subscribe(new Consumer<CydarioEntity>() {
            @Override
            public final void accept(CydarioEntity entity) {
                // Title, channel and speed label are updated for every entity, even when the early
                // return below is taken.
                PlayerViewModel.this.currentEntity = entity;

                PlayerViewModel.this.episodeTitle.setValue(entity.getDisplayName());
                PlayerViewModel.this.channelName.setValue(entity.getChannelName());

                float playbackSpeed;
                // Reads the player's episode directly rather than the currentEpisode field, and
                // falls back to the saved rate when there is no episode.
                StitchedEpisode currentEpisode = playerApi.state.episode;
                if (null != currentEpisode) {
                    playbackSpeed = currentEpisode.getPlaybackSpeed();
                } else {
                    AppSettings settings = AppSettings.instance;
                    playbackSpeed = settings.getPlaybackRate();
                }

                PlayerViewModel.this.applySpeedDisplay(playbackSpeed, false);

                // The player already holds this entity, nothing to reset
                if (currentEpisode != null) {
                    String playerEpisodeId = currentEpisode.getId();
                    Identifiers identifiers = entity.getIdentifiers();
                    Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
                    if (Intrinsics.areEqual(playerEpisodeId, identifiers.cydarioId)) {
                        return;
                    }
                }

                // For a different entity the screen shows playing and STALLED until real playstate
                // changes arrive, and the position restarts from the stored progress.
                PlayerViewModel.this.playing.setValue(true);
                PlayerViewModel.this.playState.setValue(EpisodePlaystate.PlaystateType.STALLED);

                PlayerViewModel.this.duration = entity.getDuration();

                PlayerViewModel playerViewModel = PlayerViewModel.this;
                Identifiers entityIdentifiers = entity.getIdentifiers();
                Intrinsics.checkNotNullExpressionValue(entityIdentifiers, "entity.identifiers");
                String publishingDate = entity.getPublishingDate();
                ChannelFollowManager userManager = playerViewModel.userManager;
                if (userManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userManager");
                    throw null;
                }
                // Saved progress for this entity, or 0.0 when the follow manager returns nothing.
                IConsumable consumable = userManager.getConsumableOrConsumed(entityIdentifiers, publishingDate);
                double progress = 0.0d;

                if (consumable != null) {
                    progress = consumable.getProgress();
                }

                playerViewModel.position = progress;
                playerViewModel.positionText.setValue(TimeFormatter.formatDuration((long) progress));
                // A duration of 1800 with progress 600 gives "-" followed by formatSeconds(1200).
                // The position text drops fractions through the long cast.
                double remaining = playerViewModel.duration - progress;
                playerViewModel.remainingText.setValue(new StringBuilder("-").append(TimeFormatter.formatSeconds(remaining)).toString());
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        disposables.add(this.playerApi.state.nowPlaying.subscribe(new Consumer<DownloadEntityRecord>() {
            @Override
            public final void accept(DownloadEntityRecord downloadEntityRecord) {
                // Any now-playing record, whatever it holds, resets the playstate to UNLOADED.
                PlayerViewModel.this.playState.setValue(EpisodePlaystate.PlaystateType.UNLOADED);
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Static so the progress subscription can call it with its view model. Remaining time uses the
     * last stored duration: with duration still 0, a progress of 30 gives formatSeconds(-30).
     */
    public static final void updatePosition(PlayerViewModel viewModel, EpisodeProgress change) {
        viewModel.position = change.progress;
        viewModel.positionText.setValue(TimeFormatter.formatDuration((long) viewModel.position));

        double remaining = viewModel.duration - change.progress;
        viewModel.remainingText.setValue(new StringBuilder("-").append(TimeFormatter.formatSeconds(remaining)).toString());
    }

    @Override
    public void onCleared() {
        disposables.dispose();
        getPlayerApi().listeners.remove(this);
        castManager.castListener = null;
    }

    /**
     * Builds a PlayerViewModel for any requested class with an unchecked cast, so it must only be
     * asked for PlayerViewModel.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;

        public Factory(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new PlayerViewModel(application);
        }
    }
}
