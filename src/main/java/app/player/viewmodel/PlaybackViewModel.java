/*
 * Holds playback state for the player screen and also serves as its seek bar listener. The
 * constructor takes the PlaybackManager and ChannelFollowManager from the application's component
 * and subscribes to four manager streams, which feed currentEpisode, progress and duration. While
 * the user drags the bar, the seeking flag blocks player progress updates and the chosen position
 * is kept in seekPosition. On release, that position is applied to currentEpisode. All
 * subscriptions are held in one CompositeDisposable, which onCleared clears.
 */
package app.player.viewmodel;

import android.app.Application;
import android.widget.SeekBar;

import app.player.PlayerApplication;
import app.di.component.AppComponent;
import app.ui.TimeFormatter;
import app.playback.PlaybackManager;
import app.download.DownloadDuration;
import app.download.EpisodeProgress;
import app.user.session.ChannelFollowManager;

import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.StitchedEpisode;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

/**
 * ViewModel with access to PlayerApi for the client app.
 * Keeps track of CurrentEpisode and Duration.
 */
public final class PlaybackViewModel extends AndroidViewModel implements SeekBar.OnSeekBarChangeListener {

    public PlaybackManager playerApi;
    public ChannelFollowManager userManager;
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData<Integer> duration = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Boolean> scrubbing = new MutableLiveData<>();
    public final MutableLiveData<Float> speed = new MutableLiveData<>();
    public StitchedEpisode currentEpisode;
    /**
     * Last known duration, used as the divisor in onProgressChanged; it is 0 until a duration or
     * entity event arrives.
     */
    public double durationMs;
    public double seekPosition;
    /**
     * Both seeking and scrubbing turn true on touch start. On release, scrubbing clears first and
     * seeking clears only after the seek call.
     */
    public final MutableLiveData<Boolean> seeking = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PlaybackViewModel(Application application) {
        super(application);
        // The Application must be a PlayerApplication, or this cast throws.
        AppComponent component = ((PlayerApplication) application).appComponent;
        this.playerApi = component.playerApiProvider.get();
        this.userManager = component.userManagerProvider.get();

        // Keeps the episode that finished loading so onStopTrackingTouch has something to seek.
        disposables.add(playerApi.state.loadingSuccess.subscribe(
                o -> currentEpisode = o,
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        disposables.add(playerApi.state.progress.subscribe(o -> {
            EpisodeProgress event = o;
            // Don't move the progress while the user is dragging the seek bar
            if (!Boolean.TRUE.equals(seeking.getValue())) {
                // The cast truncates, so 12345.9 becomes 12345.
                progress.setValue((int) event.progress);
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        disposables.add(playerApi.state.duration.subscribe(o -> {
            DownloadDuration event = o;
            durationMs = event.duration;
            duration.setValue((int) durationMs);
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        disposables.add(playerApi.state.entityAdded.subscribe(o -> {
            CydarioEntity entity = o;
            StitchedEpisode episode = playerApi.state.episode;
            // An entity for the episode already loaded is skipped, so its live duration and
            // progress are not replaced with stored values.
            if (episode != null && Objects.equals(episode.getId(), entity.getIdentifiers().episodeId)) {
                return;
            }
            durationMs = entity.getDuration();
            duration.setValue((int) durationMs);
            // Progress starts from the user's saved consumption for this entity, or 0 when none
            // exists.
            IConsumable consumable = userManager.getConsumableCydario(entity.getIdentifiers(), entity.getPublishingDate());
            double consumedProgress = consumable != null ? consumable.getProgress() : 0.0;
            progress.setValue((int) consumedProgress);
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;

        public Factory(Application application) {
            super();
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored and a PlaybackViewModel is always built, so this factory suits
            // only requests for that class.
            return (T) new PlaybackViewModel(application);
        }
    }

    @Override
    public void onCleared() {
        // Clearing the disposables stops the manager's streams from calling the lambdas, which
        // capture this model, after it is cleared.
        disposables.clear();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        title.setValue(TimeFormatter.formatDuration(progress));
        double position = progress;
        // Position over duration, for example 30000 / 120000 = 0.25. While durationMs is 0, double
        // division gives Infinity, or NaN at position 0.
        speed.setValue((float) (position / durationMs));
        seekPosition = position;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking.setValue(Boolean.TRUE);
        scrubbing.setValue(Boolean.TRUE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        scrubbing.setValue(Boolean.FALSE);

        StitchedEpisode episode = currentEpisode;
        if (episode != null) {
            // With no loaded episode, releasing the bar only resets the flags.
            episode.seek(seekPosition);
        }
        // Cleared only after the seek is requested, so progress events stay ignored until then.
        seeking.setValue(Boolean.FALSE);
    }
}
