/*
 * Exercises CarMediaBrowserService the way an Android Auto head unit would: a MediaBrowserCompat
 * client binds through Robolectric's service shadow while the player's real services stay bound
 * for the whole class. connect builds the service and registers its binder for the browser's bind
 * intent, keeping the instance so tests can call its mediaSessionCallback directly. browse
 * subscribes to one parent id, waits for the first list of children and unsubscribes. The tests
 * cover root layout with and without a followed show, a category-to-show-to-episode walk ending in
 * playback, caller filtering in onGetRoot by package and certificate, and an empty voice search.
 * The global platform type and the follow are restored in finally blocks.
 */
package com.cydario.app.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.ChannelEntity;

import app.cast.audio.PlayerSettings;
import app.core.player.media.PlatformType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.BackendTest;
import testing.PlayerHost;
import testing.RealTimeAudioTrack;

/**
 * An Android Auto head unit (Robolectric's media browser client) connects to
 * CarMediaBrowserService, browses its roots, categories and shows, and plays an episode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class CarBrowseJobTest extends BackendTest {

    private final CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void realServices() {
        // Bound once before any test, so playback in every test runs through the real player
        // services.
        PlayerHost.bindRealServices();
    }

    @AfterClass
    public static void noRealServices() {
        // Undoes the binding made in realServices once the class is done.
        PlayerHost.unbindRealServices();
    }

    /**
     * Set by each connect call; the caller-filtering test builds its own local service instead.
     */
    private CarMediaBrowserService service;

    /**
     * The head unit binds the browser service; the service is made here so that the test can hand
     * it the head unit's transport commands, which Robolectric's media controller does not carry.
     */
    private MediaBrowserCompat connect() throws InterruptedException {
        // create() runs onCreate, so the service and its session callback exist before onBind is
        // asked for a binder.
        service = Robolectric.buildService(CarMediaBrowserService.class).create().get();
        ComponentName component = new ComponentName(app, CarMediaBrowserService.class);
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component);
        // The registration maps the browser's bind intent (the SERVICE_INTERFACE action for this
        // component) to this instance's binder, so the client ends up talking to the same object
        // the test holds.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, service.onBind(bind));
        // A one-element array lets the anonymous callback set the flag from inside, where a plain
        // local would have to be final.
        boolean[] connected = {false};
        MediaBrowserCompat browser = new MediaBrowserCompat(app, new ComponentName(app, CarMediaBrowserService.class),
                new MediaBrowserCompat.ConnectionCallback() {
                    @Override
                    public void onConnected() {
                        connected[0] = true;
                    }
                }, null);
        browser.connect();
        // Connecting completes asynchronously; settle waits for onConnected before the browser is
        // handed back.
        assertTrue(settle(() -> connected[0]));
        return browser;
    }

    private static List<String> titles(List<MediaBrowserCompat.MediaItem> items) {
        List<String> titles = new ArrayList<>();
        for (MediaBrowserCompat.MediaItem item : items) {
            // String.valueOf turns a missing title into the text "null" rather than throwing.
            titles.add(String.valueOf(item.getDescription().getTitle()));
        }
        return titles;
    }

    private List<MediaBrowserCompat.MediaItem> browse(MediaBrowserCompat browser, String parentId) throws InterruptedException {
        // Each delivery is appended; only the first is returned, so a second delivery before
        // unsubscribing is ignored.
        List<List<MediaBrowserCompat.MediaItem>> got = new ArrayList<>();
        browser.subscribe(parentId, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String id, List<MediaBrowserCompat.MediaItem> children) {
                got.add(children);
            }
        });
        assertTrue(settle(() -> !got.isEmpty()));
        // Unsubscribing lets a later browse of the same id start a fresh subscription.
        browser.unsubscribe(parentId);
        return got.get(0);
    }

    @Test
    public void headUnitBrowsesACategoryAndAShowAndPlaysAnEpisode() throws Exception {
        // The status broadcast changes this global setting, so it is saved here and put back in
        // the finally block.
        PlatformType platform = PlayerSettings.INSTANCE.platformType;
        try {
            // The car tells the phone it is connected
            Intent status = new Intent("com.google.android.gms.car.media.STATUS");
            status.putExtra("media_connection_status", "media_connected");
            MediaBrowserCompat browser = connect();
            // Sent only after connect(), once the service exists; idling the main looper delivers
            // it before the platform type is checked.
            app.sendBroadcast(status);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(PlatformType.CAR, PlayerSettings.INSTANCE.platformType);

            assertEquals("root", browser.getRoot());
            List<MediaBrowserCompat.MediaItem> root = browse(browser, "root");
            // Following nothing, the categories come first
            assertEquals("car-categories", root.get(0).getMediaId());
            // With nothing followed the root holds four entries with categories first, unlike the
            // followed case in browseAfterFollowing, where categories come last.
            assertEquals(4, root.size());

            List<MediaBrowserCompat.MediaItem> categories = browse(browser, "car-categories");
            assertTrue(titles(categories).contains(app.getString(com.cydario.nativeapp.R.string.category_comedy)));
            List<MediaBrowserCompat.MediaItem> comedy = browse(browser, "comedy");
            assertTrue(titles(comedy).contains("The Laugh Lab"));
            // The show's media id is read from the browsed list at the title's position rather
            // than written into the test.
            String showId = comedy.get(titles(comedy).indexOf("The Laugh Lab")).getMediaId();
            List<MediaBrowserCompat.MediaItem> episodes = browse(browser, showId);
            assertTrue(titles(episodes).contains("Cactus Callback"));
            MediaBrowserCompat.MediaItem pick = episodes.get(titles(episodes).indexOf("Cactus Callback"));
            assertTrue(pick.isPlayable());

            // The head unit's play command, as the media session hands it on
            MediaControllerCompat controller = new MediaControllerCompat(app, browser.getSessionToken());
            List<String> played = PlayerHost.playedEpisodes(app.playerApi);
            service.mediaSessionCallback.onPlayFromMediaId(pick.getMediaId(), null);
            assertTrue(PlayerHost.runUntil(() -> !played.isEmpty()));
            // The id that reaches the player is the episode's browsed media id unchanged.
            assertEquals(pick.getMediaId(), played.get(0));
            // The session state the head unit shows
            assertTrue(PlayerHost.runUntil(() -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING));
            browser.disconnect();
        } finally {
            PlayerSettings.INSTANCE.platformType = platform;
        }
    }

    private static void install(String packageName, String certificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // One signature made from the string's ASCII bytes; the shadow package manager then
        // reports it for the package, which is what onGetRoot checks.
        info.signatures = new Signature[]{new Signature(certificate.getBytes(StandardCharsets.US_ASCII))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void onlyListedCallersBrowseAndAVoiceSearchPlaysThePopularEpisodes() throws Exception {
        CarMediaBrowserService service = Robolectric.buildService(CarMediaBrowserService.class).create().get();
        // Another app gets the empty root, unless its one certificate and its package are listed
        assertEquals("__EMPTY_ROOT__", service.onGetRoot("com.example.stranger", 10123, null).getRootId());
        install("com.cydario.headunit", "cydario head unit stand-in");
        assertEquals("root", service.onGetRoot("com.cydario.headunit", 10124, null).getRootId());
        install("com.example.copycat", "cydario head unit stand-in");
        assertEquals("__EMPTY_ROOT__", service.onGetRoot("com.example.copycat", 10125, null).getRootId());
        install("com.example.other", "another certificate");
        assertEquals("__EMPTY_ROOT__", service.onGetRoot("com.example.other", 10126, null).getRootId());

        // An id that was never browsed plays nothing, and nothing loaded ignores the car's actions
        List<String> played = PlayerHost.playedEpisodes(app.playerApi);
        // This id never came from a browse of this service, so it plays nothing, and with no
        // episode loaded the custom action changes nothing either.
        service.mediaSessionCallback.onPlayFromMediaId("ep-brief-2", null);
        service.mediaSessionCallback.onCustomAction("com.cydario.app.auto.FAST_FORWARD", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.playerApi.state.episode);

        // "Play something": the popular episodes from the backend are queued; "next" plays them
        service.mediaSessionCallback.onPlayFromSearch("", null);
        assertTrue(settle(() -> app.playerApi.queueController.queueAt(1).size() > 1));
        int queued = app.playerApi.queueController.queueAt(1).size();
        service.mediaSessionCallback.onSkipToNext();
        assertTrue(PlayerHost.runUntil(() -> !played.isEmpty()));
        // Skipping to next starts an episode and takes it off the queue, so the queue drops below
        // the size recorded before the skip.
        assertTrue(settle(() -> app.playerApi.queueController.queueAt(1).size() < queued));
    }

    @Test
    public void followingAShowPutsDownloadsFeedAndMyShowsFirstAndListsTheShowAndItsEpisodes() throws Exception {
        MediaBrowserCompat browser = connect();
        ChannelEntity show = app.appComponent.appApiNetworkServiceProvider.get().getChannel("show-byte-size").blockingFirst().get(0);
        // The follow button's call
        app.userManager.toggleFollow(show);
        try {
            browseAfterFollowing(browser);
        } finally {
            app.userManager.toggleFollow(show);
        }
        browser.disconnect();
    }

    private void browseAfterFollowing(MediaBrowserCompat browser) throws InterruptedException {
        List<MediaBrowserCompat.MediaItem> root = browse(browser, "root");
        // With one followed show the root grows to four fixed ids in this order, with categories
        // moved to the end.
        assertEquals(Arrays.asList("car-download", "car-feed", "car-following", "car-categories"), ids(root));
        assertEquals(Arrays.asList("Byte Size"), titles(browse(browser, "car-following")));
        // The feed holds the followed show's episodes; nothing is downloaded: one placeholder
        List<MediaBrowserCompat.MediaItem> feed = browse(browser, "car-feed");
        assertTrue(titles(feed).contains("What Is a Bit?"));
        List<MediaBrowserCompat.MediaItem> downloads = browse(browser, "car-download");
        // With no downloads the list is never empty: it holds a single placeholder item carrying
        // the string resource's title.
        assertEquals(1, downloads.size());
        assertEquals(app.getString(com.cydario.nativeapp.R.string.car_empty_downloads_placeholder), titles(downloads).get(0));
    }

    private static List<String> ids(List<MediaBrowserCompat.MediaItem> items) {
        List<String> ids = new ArrayList<>();
        for (MediaBrowserCompat.MediaItem item : items) {
            ids.add(item.getMediaId());
        }
        return ids;
    }
}
