package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.download.EpisodePlaystateChange;
import app.playback.PlaybackManager;

import com.cydario.playerapi.player.EpisodePlaystate;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * What Android does around the app's services in tests: binding a service (the player, the
 * downloads) creates and binds the real service, as the system would; and time passes on the main
 * looper's clock, so that ExoPlayer's timed work runs while audio comes in from the backend
 * stand-in.
 */
public final class PlayerHost {
    private static final String REAL_BINDING = "robolectric.bindRealServices";

    private PlayerHost() {
    }

    /** Call from @BeforeClass: bindService then creates and binds the app's real services. */
    public static void bindRealServices() {
        System.setProperty(REAL_BINDING, "true");
    }

    /** Call from @AfterClass. */
    public static void unbindRealServices() {
        System.clearProperty(REAL_BINDING);
    }

    /**
     * Lets the clock run in steps of 20 ms, with time for replies from the backend stand-in in
     * between, until done holds or thirty seconds have passed (the machine may be busy). The
     * episodes' audio is short, so callers stop the clock as soon as what they wait for has happened.
     */
    public static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        long until = System.currentTimeMillis() + 30000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        } while (System.currentTimeMillis() < until);
        return done.getAsBoolean();
    }

    /**
     * The ids of the episodes that the player reports playing, from now on. The stand-in's audio
     * plays through at once on the test clock, so a test looks here rather than at isPlaying().
     */
    public static List<String> playedEpisodes(PlaybackManager playbackManager) {
        List<String> played = new CopyOnWriteArrayList<>();
        playbackManager.state.playstateSubject.subscribe(change -> {
            EpisodePlaystateChange playstate = change;
            if (playstate.change == EpisodePlaystate.PlaystateType.PLAYING) {
                played.add(playstate.identifiers.episodeId);
            }
        });
        return played;
    }
}
