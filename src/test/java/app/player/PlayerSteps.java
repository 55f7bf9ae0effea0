package app.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import app.di.AppComponentImpl;
import app.playback.PlaybackManager;
import app.player.notification.PlayerMediaSession;

import com.cydario.app.CydarioActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.app.player.stitched.StitchedPlayerService;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerphone2.PlayerActivity;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import testing.AudioDevice;
import testing.BackendTest;


/**
 * The steps a user takes to reach the player, shared by the player's tests: the launcher activity,
 * an episode as the V2 backend describes it, the play click that opens PlayerActivity, and the
 * system's part that Robolectric leaves to the test (creating StitchedPlayerService and handing its
 * binder to whoever binds it).
 */
final class PlayerSteps {
    final Application app = RuntimeEnvironment.getApplication();
    final AppComponentImpl component = ((CydarioApplication) app).appComponent;
    final PlaybackManager playbackManager = component.getPlaybackManager();
    CydarioActivity main;

    PlayerSteps() {
        AudioDevice.install();
    }

    PlayerActivity player;
    ServiceController<StitchedPlayerService> service;

    /** The launcher activity, started as the launcher starts it. */
    CydarioActivity startMain() {
        main = BackendTest.launcher();
        return main;
    }

    /** An episode as the app gets it from V2 acasts/{id}/meta. */
    CydarioEntity episode(String episodeId, String showId) {
        return component.getNetworkService().getCydarioMeta(null, episodeId, showId).blockingFirst();
    }

    /**
     * The episode's play click on the main screen (BaseActivity.onEntityPlayPauseClicked), then the
     * PlayerActivity it starts.
     */
    PlayerActivity openPlayer(CydarioEntity entity) {
        shadowOf(main).getNextStartedActivity();
        main.onEntityPlayPauseClicked(entity, null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        if (service == null) {
            service = Robolectric.buildService(StitchedPlayerService.class);
            // Binding is delivered by serveStarts once the service exists, as the system does.
            shadowOf(app).declareComponentUnbindable(new ComponentName(app, StitchedPlayerService.class));
        }
        player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        return player;
    }

    /**
     * The system's part when PlayerMediaSession starts and binds StitchedPlayerService: the first
     * start creates the service and connects PlayerMediaSession's binding to it, and each start
     * delivers its intent.
     */
    private boolean created;

    void serveStarts() {
        Intent start;
        while ((start = shadowOf(app).getNextStartedService()) != null) {
            if (start.getComponent() != null && StitchedPlayerService.class.getName().equals(start.getComponent().getClassName())) {
                if (!created) {
                    service.create();
                    created = true;
                    PlayerMediaSession.instance.serviceConnection.onServiceConnected(
                            new ComponentName(app, StitchedPlayerService.class), service.get().onBind(start));
                }
                service.withIntent(start).startCommand(0, 1);
            }
        }
    }

    /**
     * Like BackendTest.settle, with time passing on the app's clock as it passes on the wall clock
     * (the player's engine schedules its work by that clock), and with the system starting the
     * player service when asked.
     */
    boolean settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            serveStarts();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Lets the given time pass on the app's clock (and about as much on the wall clock). */
    void pass(long millis) throws InterruptedException {
        long until = android.os.SystemClock.uptimeMillis() + millis;
        settle(() -> android.os.SystemClock.uptimeMillis() >= until);
    }

    /** The player's episode while it plays, else null. */
    StitchedEpisode playing() {
        StitchedEpisode episode = playbackManager.state.episode;
        return episode != null && episode.isPlaying() ? episode : null;
    }

    /** The state that the app's media session shows the system (lock screen, head sets). */
    int sessionState() {
        return PlayerMediaSession.instance.mediaSession.getController().getPlaybackState().getState();
    }

    /** A tap on the player's big play/pause button. */
    void tapPlayPause() {
        player.findViewById(com.cydario.playerphone2.R.id.playerPlayButton).performClick();
    }
}
