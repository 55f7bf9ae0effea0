/*
 * Drives DeepLinkActivity under Robolectric with share links, site links, feed links and
 * notification-tap intents, and checks which screen each one starts and what it hands over. Every
 * case goes through open. open builds and sets up the activity, waits for the backend when the
 * activity holds a deepLinkUri to look up, then drains the started activities and keeps the last.
 * Share links are first made by the backend through the app's network service or share repository,
 * then resolved back, so each is a round trip. Side effects are read afterwards from the player
 * state, the started services and the notification manager.
 */
package com.cydario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.modules.ChannelCollection;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.repositories.models.share.ShareResponse;
import com.cydario.playerphone2.PlayerActivity;
import com.cydario.playerphone2.downloads.DownloadService;

import app.deeplink.ChannelSearchViewModel;
import app.velnenex.ShareRepository;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.BackendTest;
import testing.PlayerHost;

/**
 * Links from a browser or another app, and taps on the app's notifications, enter through
 * DeepLinkActivity, which resolves share links with the backend and opens the matching screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest extends BackendTest {

    /**
     * The Robolectric application, cast so tests can reach appComponent's network service and the
     * playerApi state that play taps change.
     */
    private final CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();

    /**
     * Runs once before the first test of this class. noRealServices makes the matching unbind
     * after the last test, so whatever PlayerHost binds here does not carry into other classes.
     */
    @BeforeClass
    public static void realServices() {
        PlayerHost.bindRealServices();
    }

    @AfterClass
    public static void noRealServices() {
        PlayerHost.unbindRealServices();
    }

    /** Opens the link as the browser would and returns the activity the link leads to, if any. */
    private Intent open(Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume. By the time it returns, the
        // activity has read the intent and has either started its target or begun a backend
        // lookup.
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();
        // A link that is looked up waits for the backend's reply; the rest is decided at once
        if (activity.deepLinkUri != null) {
            // Polls until the lookup leads to a started activity or to the activity finishing.
            // settle's result is not checked, so on a timeout the method goes on and returns
            // whatever was started, possibly null.
            settle(() -> shadowOf(app).peekNextStartedActivity() != null || activity.isFinishing());
        }
        // Runs the main looper's queued tasks, so starts posted from the lookup's callback are
        // made before the started list is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = null;
        Intent next;
        // startWithBackStack starts the parents first; the screen shown is the last one
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            started = next;
        }
        // Null when nothing was started. The tests rely on this for a foreign host and for a
        // survey page that is not http(s).
        return started;
    }

    private Intent openLink(String link) throws InterruptedException {
        // Wraps the link in an ACTION_VIEW intent, the form a browser or another app sends.
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Test
    public void sharedLinksOpenTheShowTheEpisodeOrThePlayerAtTheSharedMoment() throws Exception {
        // A single path segment is a show's slug. It resolves to ChannelActivity, with the
        // ChannelEntity under the "entity" extra.
        Intent show = openLink("https://www.podcastapp.example/laugh-lab");
        assertEquals(ChannelActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("The Laugh Lab", ((ChannelEntity) show.getParcelableExtra("entity")).getName());

        Intent episode = openLink("http://play.podcastapp.example/byte-size/" + "ep-byte-2");
        assertEquals(CydarioViewActivity.class.getName(), episode.getComponent().getClassName());
        assertEquals("ep-byte-2", ((CydarioEntity) episode.getParcelableExtra("CydarioEntity")).getId());

        // A moment shared from the player: the link the backend makes, resolved back by the app
        ShareResponse moment = app.appComponent.appApiNetworkServiceProvider.get()
                .getEpisodeShareUrl(null, "show-laugh-lab", "ep-laugh-2", 42.0, true).blockingFirst();
        // The link was made for episode ep-laugh-2 at position 42.0. Resolving it must open
        // PlayerActivity and hand the player an entity with seek time 42 that is marked as a
        // deep-link entity.
        Intent player = openLink(moment.getUrl());
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        CydarioEntity handedOver = app.playerApi.state.entity;
        assertEquals("ep-laugh-2", handedOver.getId());
        assertEquals(42, handedOver.getSeekTime());
        assertTrue(handedOver.isDeepLinkEntity());
    }

    @Test
    public void aSharedCollectionOfShowsOpensTheCollectionScreen() throws Exception {
        // Both shows are fetched from the backend, so the list compared at the end is exactly what
        // was put in the share.
        ArrayList<ChannelEntity> shows = new ArrayList<>();
        shows.add(app.appComponent.appApiNetworkServiceProvider.get().getChannel("show-laugh-lab").blockingFirst().get(0));
        shows.add(app.appComponent.appApiNetworkServiceProvider.get().getChannel("show-deep-field").blockingFirst().get(0));
        // The search screen's share of a collection
        ChannelSearchViewModel search = new ChannelSearchViewModel(app, new ShareRepository(app));
        // createShare answers later, by setting searchQuery to the link; the next line polls for
        // it and fails the test if it never arrives.
        search.createShare(new ChannelCollection("", "Weekend picks", "Two shows", shows));
        assertTrue(settle(() -> search.searchQuery.getValue() != null));

        // The resolved collection must carry the same title and the same two shows in the same
        // order under the "collection" extra.
        Intent collection = openLink(search.searchQuery.getValue());
        assertEquals(CollectionActivity.class.getName(), collection.getComponent().getClassName());
        ChannelCollection opened = collection.getParcelableExtra("collection");
        assertEquals("Weekend picks", opened.getTitle());
        assertEquals(shows, opened.getModuleChildren());
    }

    @Test
    public void sitePagesAndLinksThatDoNotResolveOpenInTheWebViewOtherHostsAreIgnoredFeedsAreSubscribed() throws Exception {
        // A reserved site page is never looked up: it opens in the in-app web view
        Intent faq = openLink("https://www.podcastapp.example/faq");
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        // The web view screen is built from the started intent to check that it actually loads the
        // URL it was given, not only that the intent names it.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, faq).setup().get();
        assertEquals("https://www.podcastapp.example/faq", shadowOf(page.webView).getLastLoadedUrl());

        // Three segments are no share link; an unknown show fails at the backend: both show the page
        assertEquals("https://www.podcastapp.example/laugh-lab/pilot-puns/extra",
                openLink("https://www.podcastapp.example/laugh-lab/pilot-puns/extra").getStringExtra("key_uri"));
        // Unlike the three-segment link, this one is looked up and rejected by the backend, and
        // the original link still reaches the web view under key_uri.
        Intent unknown = openLink("https://www.podcastapp.example/no-such-show");
        assertEquals(WebViewActivity.class.getName(), unknown.getComponent().getClassName());
        assertEquals("https://www.podcastapp.example/no-such-show", unknown.getStringExtra("key_uri"));

        // Another host is not the app's: nothing opens
        assertNull(openLink("https://www.elsewhere.example/laugh-lab"));

        // An "auto" link carries a feed to subscribe to
        Intent subscribe = openLink("https://www.podcastapp.example/auto/feeds.example/rss.xml");
        // Everything after "auto/" is passed on unchanged as feed_url, with no scheme added.
        assertEquals(SubscribeRssActivity.class.getName(), subscribe.getComponent().getClassName());
        assertEquals("feeds.example/rss.xml", subscribe.getStringExtra("feed_url"));
    }

    @Test
    public void aRunningLinkScreenActsOnTheNewIntentAndNotAgainOnTheLinkItHandled() throws Exception {
        // The link is looked up once, though the screen is left and resumed while the backend answers
        ActivityController<DeepLinkActivity> linked = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.podcastapp.example/laugh-lab"))).setup();
        // Pausing and resuming while the lookup is still pending is the case under test; the count
        // below must still be exactly one.
        linked.pause().resume();
        assertTrue(settle(() -> shadowOf(app).peekNextStartedActivity() != null));
        // After the first start, a further second is waited out, so a second lookup triggered by
        // the resume would have time to answer before the starts are counted.
        long until = System.currentTimeMillis() + 1000;
        settle(() -> System.currentTimeMillis() > until);
        int shows = 0;
        // Only ChannelActivity starts are counted; other starts drained here do not affect the
        // result.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            shows += ChannelActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, shows);

        // A notification tap that reaches the screen while it runs is the one acted on
        CydarioEntity entity = app.appComponent.appApiNetworkServiceProvider.get()
                .getCydarioMeta(null, "ep-brief-1", "show-morning-brief").blockingFirst();
        // An intent with no link and no extras starts nothing, as the next assertion checks. This
        // leaves the activity running to receive the tap.
        ActivityController<DeepLinkActivity> running = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(app, DeepLinkActivity.class)).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent tap = new Intent(app, DeepLinkActivity.class).putExtra("cydario_type_cydario_entity", entity)
                .putExtra("cydario_arg_show_episode", true);
        // The tap arrives through newIntent between pause and resume. The screen started must come
        // from the tap's extras, not from the empty intent the activity was created with.
        running.pause().newIntent(tap).resume();
        Intent shown = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            shown = next;
        }
        assertEquals(CydarioViewActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("ep-brief-1", ((CydarioEntity) shown.getParcelableExtra("CydarioEntity")).getId());
    }

    /**
     * Posts a notification under notificationId first, so tests can check afterwards whether
     * handling the tap cancelled it. The flag names the action asked for. Returns the last
     * activity started, or null.
     */
    private Intent tap(CydarioEntity entity, String flag, int notificationId) throws InterruptedException {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(notificationId, new Notification.Builder(app, "new_episodes").setContentTitle(entity.getName()).build());
        Intent intent = new Intent(app, DeepLinkActivity.class);
        intent.putExtra("cydario_type_cydario_entity", entity);
        intent.putExtra(flag, true);
        intent.putExtra("cydario_arg_notification_id", notificationId);
        return open(intent);
    }

    @Test
    public void notificationTapsShowPlayOrDownloadTheEpisodeAndOpenTheSurvey() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The episode is fetched from the backend once and reused for all three taps.
        CydarioEntity entity = app.appComponent.appApiNetworkServiceProvider.get()
                .getCydarioMeta(null, "ep-brief-1", "show-morning-brief").blockingFirst();

        // Each tap uses its own notification id, so the cancel check for one action cannot be met
        // by another.
        Intent show = tap(entity, "cydario_arg_show_episode", 7001);
        assertEquals(CydarioViewActivity.class.getName(), show.getComponent().getClassName());
        assertTrue(((CydarioEntity) show.getParcelableExtra("CydarioEntity")).isDeepLinkEntity());

        Intent play = tap(entity, "cydario_arg_play_episode", 7002);
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("ep-brief-1", app.playerApi.state.entity.getId());
        // Playing from the notification takes it away
        assertNull(shadowOf(notifications).getNotification(7002));

        // Downloading from the notification hands the episode to the download service
        assertNull(tap(entity, "cydario_arg_download_episode", 7004));
        // The download action starts no activity. Started services are drained until
        // DownloadService turns up, because other services may have been started before it.
        Intent download = shadowOf(app).getNextStartedService();
        while (download != null && !download.getComponent().getClassName().equals(DownloadService.class.getName())) {
            download = shadowOf(app).getNextStartedService();
        }
        // Null here means the queue ran out without any DownloadService start.
        assertTrue(download != null);
        assertNull(shadowOf(notifications).getNotification(7004));

        // The survey notification opens its page and goes away; a page that is not http(s) is not opened
        notifications.notify(7003, new Notification.Builder(app, "survey").setContentTitle("survey").build());
        Intent survey = new Intent(app, DeepLinkActivity.class);
        survey.putExtra("cydario_arg_show_survey", true);
        survey.putExtra("cydario_arg_survey_ur", "https://survey.podcastapp.example/listeners");
        survey.putExtra("cydario_arg_notification_id", 7003);
        // The survey page travels in an extra, not as the intent's data, and opens in the web view
        // under key_uri.
        Intent page = open(survey);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://survey.podcastapp.example/listeners", page.getStringExtra("key_uri"));
        assertNull(shadowOf(notifications).getNotification(7003));
        // The same intent is reused with a file: URL; nothing may be started, so open returns
        // null.
        survey.putExtra("cydario_arg_survey_ur", "file:///sdcard/survey.html");
        assertNull(open(survey));
    }
}
