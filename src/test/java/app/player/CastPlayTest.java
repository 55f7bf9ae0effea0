package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.cast.audio.CastAudioPlayer;
import app.cast.audio.LoadResultCallback;
import app.mediasession.CastManager;

import com.cydario.playerapi.player.StitchedEpisode;

import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.BackendTest;
import testing.PlayServicesAvailable;
import testing.RealTimeAudioTrack;

/** With a Cast device connected, an episode plays on the device, and the player drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTimeAudioTrack.class, PlayServicesAvailable.class}, instrumentedPackages = "com.google.android.gms.common")
public class CastPlayTest extends BackendTest {

    /** The Cast context is one for the process: leave no device connected for other tests. */
    @After
    public void disconnect() {
        CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().endCurrentSession(true);
    }

    @Test
    public void playAndPauseOnCastDevice() throws Exception {
        PlayerSteps steps = new PlayerSteps();
        steps.startMain();
        assertTrue(CastManager.instance.castAvailable);
        assertFalse(CastManager.instance.isCastConnected());

        // The user picks the Cast device (the route button's dialog starts the session).
        CastContext.getSharedInstance(steps.app).getSessionManager().startSession(null);
        assertTrue(CastManager.instance.isCastConnected());

        steps.openPlayer(steps.episode("ep-laugh-3", "show-laugh-lab"));
        steps.tapPlayPause();
        assertTrue(steps.settle(() -> steps.playing() != null));
        RemoteMediaClient device = CastManager.instance.getCastSession();
        assertNotNull(device);
        assertTrue(device.getMediaInfo().getContentId().endsWith("/cdn.podcasts.example/media/ep-laugh-3.mp3"));
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, device.getMediaStatus().getPlayerState());

        steps.tapPlayPause();
        assertTrue(steps.settle(() -> device.getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED));
        assertFalse(steps.playbackManager.state.episode.isPlaying());

        // The user disconnects, later picks the device again and opens another episode, which
        // then plays in the new session.
        SessionManager sessions = CastContext.getSharedInstance(steps.app).getSessionManager();
        sessions.endCurrentSession(true);
        sessions.startSession(null);
        RemoteMediaClient again = sessions.getCurrentCastSession().getRemoteMediaClient();
        steps.openPlayer(steps.episode("ep-laugh-2", "show-laugh-lab"));
        assertTrue(steps.settle(() -> again.getMediaStatus() != null
                && again.getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING));
        assertTrue(again.getMediaInfo().getContentId().endsWith("/cdn.podcasts.example/media/ep-laugh-2.mp3"));
    }

    @Test
    public void aLoadThatTheDeviceFailsEndsTheEpisodeWithAnError() throws Exception {
        PlayerSteps steps = new PlayerSteps();
        steps.startMain();
        CastContext.getSharedInstance(steps.app).getSessionManager().startSession(null);
        steps.openPlayer(steps.episode("ep-laugh-3", "show-laugh-lab"));
        steps.tapPlayPause();
        assertTrue(steps.settle(() -> steps.playing() != null));
        StitchedEpisode episode = steps.playing();
        CastAudioPlayer audio = CastManager.instance.playbackListener;

        // The device answers the load with a failed status (the stand-in answers every request
        // with success): the episode ends with an error instead of playing on.
        new LoadResultCallback(audio).onResult(() -> new Status(CastStatusCodes.FAILED));
        assertFalse(episode.isLoaded());
    }
}
