package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.TextView;

import app.player.notification.PlayerMediaSession;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerphone2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.BackendTest;
import testing.RealTimeAudioTrack;

/** Job 8: play an episode, from the main screen through the player screen and its service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class PlayEpisodeTest extends BackendTest {

    @Test
    public void playAndPauseFromMainScreen() throws Exception {
        PlayerSteps steps = new PlayerSteps();
        steps.startMain();
        steps.openPlayer(steps.episode("ep-laugh-1", "show-laugh-lab"));
        assertTrue(steps.settle(() -> "Pilot Puns".equals(text(steps, R.id.playerEpisodeTitle))));
        assertEquals("The Laugh Lab", text(steps, R.id.playerShowTitle));

        steps.tapPlayPause();
        assertTrue(steps.settle(() -> steps.playing() != null));
        StitchedEpisode episode = steps.playing();
        assertEquals("ep-laugh-1", episode.getId());
        Notification notification = shadowOf(steps.service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Pilot Puns", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("The Laugh Lab", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, steps.sessionState());

        steps.tapPlayPause();
        assertTrue(steps.settle(() -> !episode.isPlaying()));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, steps.sessionState());
        assertTrue(shadowOf(steps.service.get()).isForegroundStopped());
    }

    /** In landscape the player shows its landscape controls on screen, and they play. */
    @Test
    @Config(qualifiers = "land")
    public void landscapeControlsPlay() throws Exception {
        PlayerSteps steps = new PlayerSteps();
        steps.startMain();
        steps.openPlayer(steps.episode("ep-laugh-1", "show-laugh-lab"));
        assertTrue(steps.settle(() -> "Pilot Puns".equals(text(steps, R.id.playerEpisodeTitle))));
        for (int id : new int[] {R.id.playerPlayButton, R.id.player_rewind, R.id.player_forward, R.id.share, R.id.sleepTimer}) {
            assertTrue(steps.player.findViewById(id).getGlobalVisibleRect(new android.graphics.Rect()));
        }
        steps.tapPlayPause();
        assertTrue(steps.settle(() -> steps.playing() != null));
    }

    /** An episode that PLY acasts/stitch doesn't know: the player says so, and nothing is loaded. */
    @Test
    public void episodeTheBackendLacks() throws Exception {
        PlayerSteps steps = new PlayerSteps();
        steps.startMain();
        steps.openPlayer(new CydarioEntity("ep-gone", "show-laugh-lab"));
        steps.tapPlayPause();
        assertTrue(steps.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("This episode could not be played.", ((TextView) dialog.findViewById(com.cydario.nativeapp.R.id.message)).getText().toString());
        assertNull(steps.playbackManager.state.episode);
        assertNull(steps.playbackManager.currentEpisodeId);
    }

    private static String text(PlayerSteps steps, int id) {
        TextView view = steps.player.findViewById(id);
        return view == null || view.getText() == null ? null : view.getText().toString();
    }
}
