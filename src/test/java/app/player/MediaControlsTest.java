package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import app.playback.audio.AudioFocusHandler;
import app.player.notification.PlayerMediaSession;

import com.cydario.playerapi.player.StitchedEpisode;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.BackendTest;
import testing.RealTimeAudioTrack;

/**
 * What reaches a playing episode from outside the app — the headset button (MEDIA_BUTTON to
 * MediaBroadcastReceiver), audio focus, headphones unplugged — and what the lock screen shows (the
 * media session).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class MediaControlsTest extends BackendTest {

    @Test
    public void headsetFocusNoisyAndLockScreen() throws Exception {
        PlayerSteps steps = new PlayerSteps();
        steps.startMain();
        steps.openPlayer(steps.episode("ep-byte-1", "show-byte-size"));
        steps.tapPlayPause();
        assertTrue(steps.settle(() -> steps.playing() != null));
        StitchedEpisode episode = steps.playing();

        // The lock screen shows the player's notification, whose media style carries the app's
        // media session, and the session's state.
        Notification notification = shadowOf(steps.service.get()).getLastForegroundNotification();
        assertEquals("What Is a Bit?", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(PlayerMediaSession.instance.mediaSession.getSessionToken().getToken(),
                notification.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, steps.sessionState());

        // A short loss of audio focus (a call) pauses; regaining it within three minutes resumes.
        AudioManager audio = (AudioManager) steps.app.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        assertNotNull(focus);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertTrue(steps.settle(() -> !episode.isPlaying()));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, steps.sessionState());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(steps.settle(() -> episode.isPlaying()));

        // Headphones unplugged: the system's becoming-noisy broadcast pauses.
        steps.app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertTrue(steps.settle(() -> !episode.isPlaying()));

        // The headset button: a press alone does nothing, its release toggles playback.
        steps.app.sendBroadcast(headsetButton(KeyEvent.ACTION_DOWN, steps));
        steps.pass(300);
        assertNull(steps.playing());
        steps.app.sendBroadcast(headsetButton(KeyEvent.ACTION_UP, steps));
        assertTrue(steps.settle(() -> episode.isPlaying()));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, steps.sessionState());
    }

    /**
     * The rules behind them: a permanent focus loss is not resumed, and headset releases less than
     * half a second apart count once.
     */
    @Test
    public void focusAndHeadsetRules() throws Exception {
        PlayerSteps steps = new PlayerSteps();
        steps.startMain();
        steps.openPlayer(steps.episode("ep-byte-2", "show-byte-size"));
        steps.tapPlayPause();
        assertTrue(steps.settle(() -> steps.playing() != null));
        StitchedEpisode episode = steps.playing();
        AudioManager audio = (AudioManager) steps.app.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertTrue(steps.settle(() -> !episode.isPlaying()));
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        steps.pass(300);
        assertNull(steps.playing());

        // (the releases are timed by the wall clock, which the looper's does not drive: the second
        // comes right after the first)
        steps.app.sendBroadcast(headsetButton(KeyEvent.ACTION_UP, steps));
        steps.app.sendBroadcast(headsetButton(KeyEvent.ACTION_UP, steps));
        assertTrue(steps.settle(() -> episode.isPlaying()));
        steps.pass(300);
        assertNotNull(steps.playing());

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertTrue(steps.settle(() -> !episode.isPlaying()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        // The handler times the loss by the wall clock (Calendar), which the looper's clock does
        // not move: the time it noted is put four minutes back too.
        ((AudioFocusHandler) focus).pausedAtMillis -= Duration.ofMinutes(4).toMillis();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        steps.pass(300);
        assertNull(steps.playing());

        // A short loss that then turns permanent is not resumed either.
        steps.tapPlayPause();
        assertTrue(steps.settle(() -> episode.isPlaying()));
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertTrue(steps.settle(() -> !episode.isPlaying()));
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(episode.isPlaying());
        steps.pass(300);
        assertNull(steps.playing());
    }

    /** The MEDIA_BUTTON broadcast that the system sends to the app's manifest receiver. */
    private static Intent headsetButton(int action, PlayerSteps steps) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setPackage(steps.app.getPackageName());
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK));
        return intent;
    }
}
