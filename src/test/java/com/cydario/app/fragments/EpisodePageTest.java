/*
 * Drives an episode page end to end. The launcher activity asks for an episode's options, and the
 * test picks the CydarioViewActivity intent out of everything the launcher started. It builds that
 * page from the intent, then checks its text, its options menu before and after marking as played,
 * the share chooser and the play button. The network service, the follow manager and the playback
 * manager all come from the same application component, so the page's effects can be read back
 * from them.
 */
package com.cydario.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.di.AppComponentImpl;
import app.player.PlayerExtrasTest;

import com.cydario.app.CydarioActivity;
import com.cydario.app.CydarioViewActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.BackendTest;

/** The episode page, opened from an episode on the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EpisodePageTest extends BackendTest {

    /**
     * Joins the titles of the visible menu items in menu order, each followed by a bar, and skips
     * hidden items. With only Share and Mark as played visible the result is "Share|Mark as
     * played|", and a menu with nothing visible gives an empty string.
     */
    private static String visible(android.view.Menu menu) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                b.append(menu.getItem(i).getTitle()).append('|');
            }
        }
        return b.toString();
    }

    @Test
    public void pageFromMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CydarioActivity main = launcher();
        AppComponentImpl component = ((CydarioApplication) context).appComponent;
        // blockingFirst makes the test wait for the service's first emission, so the entity is
        // ready before the launcher is asked for its options.
        CydarioEntity entity = component.getNetworkService().getCydarioMeta(null, "ep-byte-1", "show-byte-size").blockingFirst();

        main.onEntityOptionsClicked(entity, null, null);
        Intent intent = null;
        Intent next;
        // Drains every activity the launcher started and keeps the last one aimed at
        // CydarioViewActivity. The null check skips intents that name no component.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && CydarioViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                intent = next;
            }
        }
        assertNotNull(intent);
        // setup runs the page through create, start and resume, so its fragment and options menu
        // exist before they are read.
        CydarioViewActivity page = Robolectric.buildActivity(CydarioViewActivity.class, intent).setup().get();
        CydarioViewFragment fragment = (CydarioViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.cydarioViewFragment);
        assertTrue(settle(() -> PlayerExtrasTest.texts(page.getWindow().getDecorView()).contains("S1 E1 · 5 Feb, 2024|Byte Size|What Is a Bit?|")));

        // Its menu: nothing plays, so no queueing; the episode is not played yet.
        assertEquals("Share|Mark as played|", visible(shadowOf(page).getOptionsMenu()));

        // Mark as played: recorded for the user, and the menu then offers the opposite.
        shadowOf(page).clickMenuItem(R.id.action_mark_as_played);
        // The played record is read right after the click, before the looper idles, so it must be
        // stored synchronously. The menu title only changes once the main looper has run.
        assertNotNull(component.getChannelFollowManager().getConsumedCydario(entity.getIdentifiers(), entity.getPublishingDate()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Share|Mark as unplayed|", visible(shadowOf(page).getOptionsMenu()));

        // Share: the episode's share URL goes to the system's share sheet.
        shadowOf(page).clickMenuItem(R.id.action_share);
        Intent chooser = started(page, Intent.ACTION_CHOOSER);
        assertNotNull(chooser);
        // The chooser carries the actual send intent in EXTRA_INTENT, so the shared text is read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.podcastapp.example/byte-size/what-is-a-bit", send.getStringExtra(Intent.EXTRA_TEXT));

        // The page's play button opens the player with this episode.
        fragment.binding.nestedScrollContent.playButton.performClick();
        Intent player = started(page, null);
        assertNotNull(player);
        assertEquals(com.cydario.playerphone2.PlayerActivity.class.getName(), player.getComponent().getClassName());
        // Checking the playback manager's current entity proves the episode reached the player,
        // not just that the player screen opened.
        assertEquals("ep-byte-1", component.getPlaybackManager().getCurrentEntity().getId());
    }
}
