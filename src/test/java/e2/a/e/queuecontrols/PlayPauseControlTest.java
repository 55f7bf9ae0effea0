/*
 * Tests that setState drives the play control's stalled view, play image and playing flag, and
 * that taps reach the click listener only when playback is not stalled. Button fills in the four
 * icon getters with framework drawables, so the control can be built from the bare test
 * Application.
 */
package e2.a.e.queuecontrols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.cydario.playerapi.player.EpisodePlaystate.PlaystateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayPauseControlTest {

    /** The player's play button, with the framework's icons. */
    static class Button extends PlayPauseControl {
        Button(Context context) {
            // With a null attribute set, the control is built from code and its defaults alone.
            super(context, null);
        }

        @Override
        public int getLockedResource() {
            return android.R.drawable.ic_lock_lock;
        }

        @Override
        public int getPlayButtonResource() {
            return android.R.drawable.ic_media_play;
        }

        @Override
        public int getPauseButtonResource() {
            return android.R.drawable.ic_media_pause;
        }

        @Override
        public int getStalledButtonResource() {
            return android.R.drawable.ic_popup_sync;
        }
    }

    @Test
    public void followsThePlaystateAndIgnoresTapsWhileStalled() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        AtomicInteger taps = new AtomicInteger();
        button.setOnClickListener(v -> taps.incrementAndGet());

        // STALLED shows the stalled view over a hidden play image, and the tap after it must not
        // reach the listener.
        button.setState(PlaystateType.STALLED);
        assertTrue(button.stalledView.stalled);
        assertEquals(View.VISIBLE, button.stalledView.getVisibility());
        assertEquals(View.INVISIBLE, button.playImage.getVisibility());
        button.performClick();
        assertEquals(0, taps.get());

        // PLAYING sets the flag without clearing the stall. The stall is cleared separately by
        // NOT_STALLED, which brings the image back and lets taps through again.
        button.setState(PlaystateType.PLAYING);
        assertTrue(button.playing);
        button.setState(PlaystateType.NOT_STALLED);
        assertFalse(button.stalledView.stalled);
        assertEquals(View.VISIBLE, button.playImage.getVisibility());
        button.performClick();
        assertEquals(1, taps.get());

        button.setState(PlaystateType.NOT_PLAYING);
        assertFalse(button.playing);
        // An unknown state leaves the button as it is.
        button.setState(null);
        assertFalse(button.playing);
    }
}
