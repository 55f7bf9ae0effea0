package com.cydario.app.appWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydario.app.CydarioActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.app.player.stitched.StitchedPlayerService;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerphone2.PlayerActivity;

import app.player.notification.PlayerMediaSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import testing.BackendTest;
import testing.PlayerHost;
import testing.RealTimeAudioTrack;

/**
 * The home-screen widget shows what plays and drives the player (play/pause through
 * StitchedPlayerService, seek back and forward by broadcast, the cover opens the player).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class WidgetJobTest extends BackendTest {

    private final CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @BeforeClass
    public static void realServices() {
        PlayerHost.bindRealServices();
    }

    @AfterClass
    public static void noRealServices() {
        PlayerHost.unbindRealServices();
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static int image(View widget, int id) {
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The launcher hands a tap on a service PendingIntent to the service, as Android would. */
    private Intent deliverToPlayerService() {
        Intent start;
        Intent toggle = null;
        while ((start = shadowOf(app).getNextStartedService()) != null) {
            if (start.hasExtra("widgetTogglePlayPause")) {
                toggle = start;
            }
        }
        StitchedPlayerService service = PlayerMediaSession.instance.service;
        service.onStartCommand(toggle, 0, 1);
        return toggle;
    }

    @Test
    public void placedWidgetShowsTheEpisodeAndControlsThePlayer() throws Exception {
        int widgetId = widgets.createWidget(CydarioWidgetProvider.class, R.layout.appwidget_layout);
        // Nothing loaded yet: the layout's own texts
        assertEquals(app.getString(R.string.app_name_long), text(widgets.getViewFor(widgetId), R.id.channelTextView));

        // The app loads an episode without starting it (as when the listener paused it)
        CydarioEntity entity = app.appComponent.appApiNetworkServiceProvider.get()
                .getCydarioMeta(null, "ep-laugh-3", "show-laugh-lab").blockingFirst();
        app.playerApi.playWithMetadata(entity, null, false);
        assertTrue(PlayerHost.runUntil(() -> app.playerApi.state.episode != null && app.playerApi.state.episode.isReady()));
        StitchedEpisode episode = app.playerApi.state.episode;

        View widget = widgets.getViewFor(widgetId);
        assertEquals(entity.getName(), text(widget, R.id.episodeTextView));
        assertEquals("The Laugh Lab", text(widget, R.id.channelTextView));
        assertEquals(R.drawable.notification_play, image(widget, R.id.play_pause_button));

        // Play/pause goes to the player service, which starts the episode; the widget follows
        widget.findViewById(R.id.play_pause_button).performClick();
        Intent toggle = deliverToPlayerService();
        assertEquals("ep-laugh-3", toggle.getStringExtra("cydario_id"));
        assertTrue(episode.isPlaying());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.notification_pause, image(widgets.getViewFor(widgetId), R.id.play_pause_button));

        // Forward and back 15 seconds (the stand-in's audio lasts one second: both ends clamp)
        widget.findViewById(R.id.player_forward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.0, episode.getProgress(), 0.01);
        widget.findViewById(R.id.player_rewind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.0, episode.getProgress(), 0.01);

        // The cover opens the player
        widget.findViewById(R.id.coverImageView).performClick();
        assertEquals(PlayerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coverLoadsAndATapThatFindsTheEpisodeGoneOpensTheAppOnItWhileTheWidgetClears() throws Exception {
        int widgetId = widgets.createWidget(CydarioWidgetProvider.class, R.layout.appwidget_layout);
        CydarioEntity entity = app.appComponent.appApiNetworkServiceProvider.get()
                .getCydarioMeta(null, "ep-byte-1", "show-byte-size").blockingFirst();
        app.playerApi.playWithMetadata(entity, null, false);
        assertTrue(PlayerHost.runUntil(() -> app.playerApi.state.episode != null && app.playerApi.state.episode.isReady()));
        // The episode's cover comes from the backend in place of the layout's picture
        assertTrue(PlayerHost.runUntil(() -> image(widgets.getViewFor(widgetId), R.id.coverImageView) != R.drawable.fallback_list));
        View widget = widgets.getViewFor(widgetId);
        // A tap on play that reaches the service only after the player let the episode go
        widget.findViewById(R.id.play_pause_button).performClick();

        // The player lets the episode go: the widget shows nothing, and its buttons do nothing
        app.playerApi.unloadMatching(app.playerApi.state.episode.getIdentifiers());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(widget, R.id.episodeTextView));
        assertEquals("", text(widget, R.id.channelTextView));
        assertEquals(R.drawable.notification_play, image(widget, R.id.play_pause_button));
        widget.findViewById(R.id.player_forward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.playerApi.state.episode);

        // The service, finding nothing to play, opens the app on the tapped episode: its player
        assertEquals("ep-byte-1", deliverToPlayerService().getStringExtra("cydario_id"));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(CydarioActivity.class.getName(), open.getComponent().getClassName());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Robolectric.buildActivity(CydarioActivity.class, open).setup();
        Intent player = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(PlayerActivity.class.getName())) {
                player = next;
            }
        }
        assertTrue(player != null);
        assertEquals("ep-byte-1", app.playerApi.state.entity.getId());

        // With nothing loaded the cover opens the app
        widget.findViewById(R.id.coverImageView).performClick();
        assertEquals(CydarioActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
