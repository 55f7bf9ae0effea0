package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageView;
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

/** Play an episode, from the main screen through the player screen and its service. */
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
        // the chapters, read from the stream's chapter frames: the first in the chapter row
        assertTrue(steps.settle(() -> "Warm-up".equals(text(steps, R.id.chapterTitle))));

        steps.tapPlayPause();
        assertTrue(steps.settle(() -> !episode.isPlaying()));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, steps.sessionState());
        assertTrue(shadowOf(steps.service.get()).isForegroundStopped());

        // the chapter row opens the list of them all
        steps.player.findViewById(R.id.chapterTitle).performClick();
        assertTrue(steps.settle(() -> PlayerExtrasTest.texts(steps.player.getWindow().getDecorView()).matches(".*Chapters\\|.*Warm-up\\|.*The fern jury\\|.*Outtakes\\|.*")));
    }

    /** An episode with a stitched ad: its companion shows while the ad plays, and its impression is reported. */
    @Test
    public void adCompanionAndImpression() throws Exception {
        PlayerSteps steps = new PlayerSteps();
        steps.startMain();
        steps.openPlayer(steps.episode("ep-satire-2", "show-satire-desk"));
        steps.tapPlayPause();
        assertTrue(steps.settle(() -> "This is an advertisement|".equals(companion(steps))));
        assertTrue(steps.playing().isShowingAd());

        // the ad ends: its companion goes, and the stand-in has its impression
        assertTrue(steps.settle(() -> companion(steps) == null));
        assertTrue(steps.settle(() -> recorded().matches(".*\\{\"adId\":\"ad-harbor-umbrellas\",\"cydarioId\":\"ep-satire-2\".*\"adPosition\":\"pre\".*")));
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

    /**
     * The texts of the ad's companion under the artwork while it shows with the ad's image (grey,
     * as the stand-in draws an image of no show), else null.
     */
    private static String companion(PlayerSteps steps) {
        View view = steps.player.findViewById(R.id.adView);
        ImageView image = view == null ? null : view.findViewById(R.id.image);
        boolean adImage = image != null && image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) == 0xFF888888;
        return adImage && image.isShown() ? PlayerExtrasTest.texts(view) : null;
    }

    private static String text(PlayerSteps steps, int id) {
        TextView view = steps.player.findViewById(id);
        return view == null || view.getText() == null ? null : view.getText().toString();
    }
}
