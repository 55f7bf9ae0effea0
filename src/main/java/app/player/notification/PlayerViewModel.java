package app.player.notification;

import android.app.Application;

import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.EpisodePlaystate;
import com.cydario.playerapi.player.StitchedEpisode;

import androidx.lifecycle.ViewModel;
import d2.p.j0;
import d2.p.t;

import app.ui.TimeFormatter;
import app.di.AppComponentImpl;
import app.playback.PlaybackManager;
import app.user.session.ChannelFollowManager;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the observable fields behind the minimized player. Its subscriptions live in disposables
 * until b() runs.
 */
public final class PlayerViewModel extends d2.p.a {
    public StitchedEpisode currentEpisode;
    public CydarioEntity currentEntity;
    public final Application app;
    public final CompositeDisposable disposables;
    public final t<String> title;
    public final t<String> image;
    public final kotlin.Lazy playstate;
    public final kotlin.Lazy entityLiveData;
    public final d2.l.j playing;
    public final t<Boolean> valid;
    public final d2.l.m<String> remainingTime;
    public final d2.l.l progress;
    public PlaybackManager playerApi;
    public ChannelFollowManager userManager;

    public PlayerViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        this.app = application;
        this.disposables = new CompositeDisposable();
        this.title = new t<>();
        this.image = new t<>();
        // Both holders come from the factory singletons below and are read back through
        // getValue().
        this.playstate = e2.f.d.z.i.Y(PlaystateLiveDataFactory.INSTANCE);
        this.entityLiveData = e2.f.d.z.i.Y(EntityLiveDataFactory.INSTANCE);
        this.playing = new d2.l.j();
        this.valid = new t<>();
        this.remainingTime = new d2.l.m<>();
        this.progress = new d2.l.l();
        AppComponentImpl component = ((CydarioApplication) application).appComponent;
        PlaybackManager playbackManager = component.getPlaybackManager();
        Objects.requireNonNull(playbackManager, "Cannot return null from a non-@Nullable component method");
        this.playerApi = playbackManager;
        ChannelFollowManager manager = component.getChannelFollowManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        this.userManager = manager;
    }

    /**
     * ratio is current/duration; for example, 30 of 120 gives 0.25 and a remaining time of "-"
     * plus formatSeconds(90). Listeners are only notified when the ratio changes. A duration of 0
     * gives Infinity, or NaN when current is also 0. NaN never equals the stored value, so that
     * case notifies on every call.
     */
    public static final void updateProgress(PlayerViewModel playerViewModel, double current, double duration) {
        d2.l.l progress = playerViewModel.progress;
        double ratio = current / duration;
        if (ratio != progress.get()) {
            progress.set(ratio);
        }
        d2.l.m<String> remainingTime = playerViewModel.remainingTime;
        remainingTime.h("-" + TimeFormatter.formatSeconds(duration - current));
    }

    /**
     * Runs when the store clears this model; disposing here ends every subscription made in
     * bindPlayerState.
     */
    @Override
    public void b() {
        this.disposables.dispose();
    }

    public final t<EpisodePlaystate.PlaystateType> getPlaystate() {
        return (t) this.playstate.getValue();
    }

    /**
     * Ignores modelClass and always builds a PlayerViewModel, so it is only correct for that
     * class.
     */
    public static final class PlayerViewModelFactory extends j0 {
        public final Application application;

        public PlayerViewModelFactory(Application application) {
            super();
            Intrinsics.checkNotNullParameter(application, "application");
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T a(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new PlayerViewModel(application);
        }
    }
}
