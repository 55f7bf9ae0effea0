/*
 * View model for the minimized player. It takes the player and the channel follow manager from the
 * application's component and holds the observable fields the layout binds to. The handlers
 * created by MinimizedPlayerView.bindPlayerState() write into these fields from the player's
 * streams. Several of them call updateProgress() to turn a position and a duration into a progress
 * ratio and remaining-time text.
 */
package app.player.notification;

import android.app.Application;

import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.EpisodePlaystate;
import com.cydario.playerapi.player.StitchedEpisode;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.ui.TimeFormatter;
import app.di.AppComponentImpl;
import app.playback.PlaybackManager;
import app.user.session.ChannelFollowManager;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.LazyKt;

/**
 * Holds the observable fields behind the minimized player. Its subscriptions live in disposables
 * until onCleared() runs.
 */
public final class PlayerViewModel extends AndroidViewModel {
    /**
     * Set by EpisodeUpdateConsumer and bindPlayerState. When it is null, the marker and progress
     * handlers do nothing, and the playstate handler shows a null image and title.
     */
    public StitchedEpisode currentEpisode;
    public CydarioEntity currentEntity;
    public final Application app;
    public final CompositeDisposable disposables;
    public final MutableLiveData<String> title;
    public final MutableLiveData<String> image;
    /**
     * Created on the first getPlaystate() call by PlaystateLiveDataFactory.
     */
    public final kotlin.Lazy playstate;
    public final kotlin.Lazy entityLiveData;
    public final ObservableBoolean playing;
    public final MutableLiveData<Boolean> valid;
    public final ObservableField<String> remainingTime;
    public final ObservableDouble progress;
    public PlaybackManager playerApi;
    public ChannelFollowManager userManager;

    /**
     * The application must be a CydarioApplication; otherwise the cast throws ClassCastException.
     */
    public PlayerViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        this.app = application;
        this.disposables = new CompositeDisposable();
        this.title = new MutableLiveData<>();
        this.image = new MutableLiveData<>();
        this.playstate = LazyKt.lazy(PlaystateLiveDataFactory.INSTANCE);
        this.entityLiveData = LazyKt.lazy(EntityLiveDataFactory.INSTANCE);
        this.playing = new ObservableBoolean();
        this.valid = new MutableLiveData<>();
        this.remainingTime = new ObservableField<>();
        this.progress = new ObservableDouble();
        AppComponentImpl component = ((CydarioApplication) application).appComponent;
        PlaybackManager playbackManager = component.getPlaybackManager();
        Objects.requireNonNull(playbackManager, "Cannot return null from a non-@Nullable component method");
        this.playerApi = playbackManager;
        ChannelFollowManager manager = component.getChannelFollowManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        this.userManager = manager;
    }

    /**
     * Example: current 30 and duration 120 give progress 0.25, and remaining text of "-" followed
     * by 90 formatted seconds. The division is floating point, so a zero duration yields NaN or
     * infinity rather than an exception. A position past the duration makes the remaining seconds
     * negative.
     */
    public static final void updateProgress(PlayerViewModel playerViewModel, double current, double duration) {
        ObservableDouble progress = playerViewModel.progress;
        double ratio = current / duration;
        if (ratio != progress.get()) {
            progress.set(ratio);
        }
        ObservableField<String> remainingTime = playerViewModel.remainingTime;
        remainingTime.set("-" + TimeFormatter.formatSeconds(duration - current));
    }

    /**
     * Ends every stream subscription this view model owns, so the handlers stop writing into it
     * once the activity's store clears it.
     */
    @Override
    public void onCleared() {
        this.disposables.dispose();
    }

    public final MutableLiveData<EpisodePlaystate.PlaystateType> getPlaystate() {
        return (MutableLiveData) this.playstate.getValue();
    }

    /**
     * create() returns a PlayerViewModel built with the stored application, whatever class is
     * requested.
     */
    public static final class PlayerViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;

        public PlayerViewModelFactory(Application application) {
            super();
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
