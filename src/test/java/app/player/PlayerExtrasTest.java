/*
 * Drives the player's extras end to end under Robolectric. One test plays and then pauses an
 * episode, closes the player, and queues another episode from the main screen's context menu. It
 * then reopens the player from the mini player and walks through the share, sleep timer and menu
 * dialogs until the show opens. Most steps act on a view and then poll with steps.settle until the
 * expected state appears. The static helpers work from the text on screen: texts flattens the
 * visible text under a view, click finds a labelled item and clicks its nearest clickable
 * ancestor, and openMenu waits for the player menu to show.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialogs2.PlayerMenuDialog;
import app.dialogs2.ShareMomentDialog;
import app.dialogs2.SleepTimerDialog;
import app.ui.listeners.EpisodeContextFragment;
import app.user.session.ChannelFollowManager;

import com.cydario.app.ChannelActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.ChannelEntity;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerphone2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.BackendTest;
import testing.RealTimeAudioTrack;

/** The mini player, the queue, and the player's share-a-moment, sleep timer and menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class PlayerExtrasTest extends BackendTest {

    @Test
    public void miniPlayerQueueShareSleepAndMenu() throws Exception {
        PlayerSteps steps = new PlayerSteps();
        steps.startMain();
        steps.openPlayer(steps.episode("ep-laugh-2", "show-laugh-lab"));
        steps.tapPlayPause();
        assertTrue(steps.settle(() -> steps.playing() != null));
        // Pausing before the close leaves a loaded but paused episode, so the wait needs the
        // state's episode to be present as well as not playing.
        steps.tapPlayPause();
        assertTrue(steps.settle(() -> steps.playbackManager.state.episode != null && !steps.playbackManager.state.episode.isPlaying()));

        // Closing the player leaves the mini player on the main screen.
        steps.player.findViewById(R.id.closeButton).performClick();
        assertTrue(steps.player.isFinishing());
        // The mini player fills in after the close, so its text is polled; "Cactus Callback|" is
        // the paused episode's title as texts renders it.
        assertTrue(steps.settle(() -> texts(steps.main.miniPlayerContainer).contains("Cactus Callback|")));

        // Another episode's menu now offers the queue; play later puts it there.
        CydarioEntity next = steps.episode("ep-byte-1", "show-byte-size");
        // The main screen's click opens a context menu fragment tagged EpisodeContextFragment, and
        // its dialog exists only after the fragment is created, so the wait needs both.
        steps.main.onEntityClick(next, null, null);
        assertTrue(steps.settle(() -> menu(steps) != null && menu(steps).getDialog() != null));
        View dialog = menu(steps).getDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("Play next|Play later|"));
        click(dialog, "Play later");
        // The queue is checked through the queue controller rather than the screen, at position
        // zero.
        assertTrue(steps.settle(() -> steps.playbackManager.queueController.queueAt(0).isQueued(next)));

        // The mini player's click opens the player again, which lists the queue.
        steps.main.miniPlayer.performClick();
        // Robolectric only records the started intent, so the player activity is built by hand
        // from it, and steps.player is replaced so later steps act on the new player.
        Intent reopened = shadowOf(steps.main).getNextStartedActivity();
        steps.player = org.robolectric.Robolectric.buildActivity(com.cydario.playerphone2.PlayerActivity.class,
                reopened).setup().get();
        // The main screen started it for a result, so the system names the main screen as its caller.
        shadowOf(steps.player).setCallingActivity(steps.main.getComponentName());
        assertTrue(steps.settle(() -> texts(steps.player.findViewById(R.id.playerRecyclerView)).contains("What Is a Bit?|")));

        // Share a moment: PLY shareUrl with the position, to the system's share sheet.
        steps.player.findViewById(R.id.share).performClick();
        assertTrue(steps.settle(() -> ShadowDialog.getLatestDialog() instanceof ShareMomentDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_share_moment).performClick();
        // The one-slot array keeps the chooser intent across settle's polls, since a lambda can
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        assertTrue(steps.settle(() -> {
            Intent intent;
            // Drains the started activities, dropping any whose action is not ACTION_CHOOSER, and
            // stops at the first chooser; if none has started yet, settle polls again.
            while (started[0] == null && (intent = shadowOf(steps.player).getNextStartedActivity()) != null) {
                started[0] = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent : null;
            }
            return started[0] != null;
        }));
        Intent chooser = started[0];
        // The chooser wraps the real send intent; only the URL's prefix is checked because the
        // start value is the playback position.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://www.podcastapp.example/laugh-lab/cactus-callback?start="));
        assertEquals("Listen to Cactus Callback on Cydario", send.getStringExtra(Intent.EXTRA_SUBJECT));

        // Sleep timer: 15 minutes, shown beside the control.
        steps.player.findViewById(R.id.sleepTimer).performClick();
        assertTrue(steps.settle(() -> ShadowDialog.getLatestDialog() instanceof SleepTimerDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.sleepTimerRadioButtonItem15).performClick();
        assertTrue(steps.settle(() -> "15:00".contentEquals(((TextView) steps.player.findViewById(R.id.sleepTimerTime)).getText())));

        // The player menu: its sleep timer and share items open those dialogs, follow follows the
        // show; each closes the menu.
        PlayerMenuDialog menu = openMenu(steps);
        click(menu.getWindow().getDecorView(), "Sleep timer");
        assertTrue(steps.settle(() -> ShadowDialog.getLatestDialog() instanceof SleepTimerDialog));
        assertFalse(menu.isShowing());
        // Dismissed so that the next dialog lookup cannot see this timer dialog.
        ShadowDialog.getLatestDialog().dismiss();
        click(openMenu(steps).getWindow().getDecorView(), "Share");
        assertTrue(steps.settle(() -> ShadowDialog.getLatestDialog() instanceof ShareMomentDialog));
        ShadowDialog.getLatestDialog().dismiss();
        ChannelFollowManager users = ((CydarioApplication) steps.app).userManager;
        assertFalse(users.isFollowingChannel("show-laugh-lab"));
        menu = openMenu(steps);
        click(menu.getWindow().getDecorView(), "Follow");
        assertTrue(steps.settle(() -> users.isFollowingChannel("show-laugh-lab")));
        assertFalse(menu.isShowing());

        // Its show row goes to the show: the player returns it to the main screen, which opens it.
        View showRow = (View) openMenu(steps).findViewById(R.id.playerMenuCover).getParent();
        assertTrue(showRow.isShown());
        showRow.performClick();
        assertTrue(steps.player.isFinishing());
        // Robolectric does not deliver activity results itself, so the player's result is handed
        // to the main screen by hand, under the intent that started the player; the main screen
        // then starts ChannelActivity.
        shadowOf(steps.main).receiveResult(reopened, shadowOf(steps.player).getResultCode(), shadowOf(steps.player).getResultIntent());
        Intent show = shadowOf(steps.main).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("show-laugh-lab", ((ChannelEntity) show.getParcelableExtra("entity")).getId());
    }

    /**
     * Taps the menu button and waits until the latest dialog is a showing PlayerMenuDialog, so
     * callers get the new menu and not one that is already closed.
     */
    private static PlayerMenuDialog openMenu(PlayerSteps steps) throws InterruptedException {
        steps.player.findViewById(R.id.menuButton).performClick();
        assertTrue(steps.settle(() -> ShadowDialog.getLatestDialog() instanceof PlayerMenuDialog && ShadowDialog.getLatestDialog().isShowing()));
        return (PlayerMenuDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Null until the fragment is added, which is why the wait above checks it before its dialog.
     */
    private static EpisodeContextFragment menu(PlayerSteps steps) {
        return (EpisodeContextFragment) steps.main.getSupportFragmentManager().findFragmentByTag("EpisodeContextFragment");
    }

    /** The texts shown under a view, each followed by '|'. */
    public static String texts(View view) {
        StringBuilder b = new StringBuilder();
        collect(view, b);
        return b.toString();
    }

    /**
     * Depth-first, in child order; a view that is not shown is skipped together with its subtree,
     * and empty texts add nothing. For example, a shown row holding "Play next" and "Play later"
     * gives "Play next|Play later|".
     */
    private static void collect(View v, StringBuilder b) {
        if (v == null || !v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** A click on the shown item that carries the label. */
    public static void click(View root, String label) {
        View item = find(root, label);
        assertNotNull(label, item);
        // The label is often a child of the clickable row, so the walk goes up to the first
        // ancestor with a click listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    private static View find(View v, String label) {
        // The whole text must equal the label, so a label that is only part of a longer text is
        // not found; the first shown match in depth-first order wins.
        if (v instanceof TextView && v.isShown() && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
