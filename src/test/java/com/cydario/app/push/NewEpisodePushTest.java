/*
 * Tests PushMessageService's handling of FCM new-episode messages against the test backend. push
 * builds a data message holding the episode and show fields, and newEpisodeNotification returns
 * the last notification posted on the "CydarioPush" channel. The cases cover a push that downloads
 * the episode and whose notification opens it, a raw Play services broadcast reaching the service
 * through the manifest's receiver, a show pushed often but never played whose episode is not
 * downloaded and instead offers a Download action, a refreshed token that fails to register, and
 * the backend experiment that turns delivery tracking on.
 */
package com.cydario.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.cydario.app.CydarioViewActivity;
import com.cydario.app.DeepLinkActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.AssureDeliveryItem;
import com.cydario.data.database.entities.CydarioEntity;
import com.google.firebase.messaging.RemoteMessage;

import app.cast.audio.PlayerSettings;
import app.service.ServiceLocator;
import app.experiments.ExperimentManager;
import app.player.PlayerApplication;
import app.util.AppHelpers;
import app.velnenex.SharedRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.BackendTest;
import testing.Downloads;
import testing.PlayServicesAvailable;

/** A push for a new episode, with background downloads on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailable.class, instrumentedPackages = "com.google.android.gms.common")
public class NewEpisodePushTest extends BackendTest {

    /**
     * Only data fields are set, with no notification payload; the publishing date is passed as an
     * ISO-8601 instant string.
     */
    static RemoteMessage push(String episodeId, String episodeName, String showId, String showName, String published) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("episodeId", episodeId).addData("episodeName", episodeName)
                .addData("showId", showId).addData("showName", showName)
                .addData("publishingDate", published).build();
    }

    static Notification newEpisodeNotification(Application app) {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Notification found = null;
        // Scans every notification posted so far and keeps the last one on the push channel; it
        // returns null when none is there.
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if ("CydarioPush".equals(n.getChannelId())) {
                found = n;
            }
        }
        return found;
    }

    @Test
    public void aPushDownloadsTheEpisodeAndItsNotificationOpensIt() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        // background downloads (on Wi-Fi only, as set at first start) and new-episode push switched
        // on in the settings; the phone is on Wi-Fi
        Downloads.network(app, true);
        PlayerSettings.INSTANCE.setBgDownloadEnabled(true);
        app.userManager.user.setNewEpisodePushEnabledForThisDevice(true);
        // Built with the same ids and names as the push, so its download status can be looked up.
        CydarioEntity episode = new CydarioEntity("ep-satire-3", "Election of the Pigeons", null, "show-satire-desk", "The Satire Desk", "2024-04-12T16:00:00Z");

        PushMessageService service = Robolectric.setupService(PushMessageService.class);
        // The services started during setup are dropped, so later checks see only what the message
        // itself starts.
        Downloads.forgetStartedServices(app);
        Downloads.run(app, () -> service.onMessageReceived(push("ep-satire-3", "Election of the Pigeons", "show-satire-desk", "The Satire Desk", "2024-04-12T16:00:00Z")));
        // The download runs asynchronously; settle polls until the store reports status 2 for the
        // episode.
        assertTrue(settle(() -> app.appStore.getDownloadStatus(episode) == 2));

        Notification shown = newEpisodeNotification(app);
        assertEquals("The Satire Desk : Election of the Pigeons", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // the episode downloads in the background: only Play is offered
        assertEquals(1, shown.actions.length);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), tap.getComponent().getClassName());
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, tap).setup().get();
        // The deep link forwards at once to the episode page.
        Intent opened = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(CydarioViewActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void anFcmMessageGivenToTheManifestsReceiverReachesThePushService() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        // a high-priority message as Play services broadcasts it to the app
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("from", "sender").putExtra("google.message_id", "m-1")
                .putExtra("episodeId", "ep-byte-2").putExtra("episodeName", "Compilers Explained")
                .putExtra("showId", "show-byte-size").putExtra("showName", "Byte Size").putExtra("publishingDate", "2024-02-12T07:00:00Z");
        // The intent is shaped as Play services delivers it: the RECEIVE action aimed at this
        // package, the foreground flag of a high-priority message, sender and message id extras,
        // and the data fields as plain extras.
        app.sendBroadcast(message);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The manifest's receiver does not handle the message itself; it starts
        // PushMessageService, whose intent is read back here.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushMessageService.class.getName(), started.getComponent().getClassName());
        // The service is built from the captured intent and startCommand hands it over; the
        // notification comes later, so settle polls for it.
        Robolectric.buildService(PushMessageService.class, started).create().startCommand(0, 1);
        assertTrue(settle(() -> newEpisodeNotification(app) != null));
        assertEquals("Byte Size : Compilers Explained", newEpisodeNotification(app).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aShowPushedOftenUnplayedIsNoLongerDownloadedAndOffersTheDownloadAction() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        PlayerSettings.INSTANCE.setBgDownloadEnabled(true);
        app.userManager.user.setNewEpisodePushEnabledForThisDevice(true);
        // six earlier pushes of this show started downloads and none of its episodes was played since
        ServiceLocator.getHandle("bg-download-stats-store").putInt("show-morning-brief", 6);

        PushMessageService service = Robolectric.setupService(PushMessageService.class);
        Downloads.forgetStartedServices(app);
        service.onMessageReceived(push("ep-brief-3", "Harbor Festival", "show-morning-brief", "Morning Brief", "2024-04-03T05:30:00Z"));
        // No service was started, so the episode was not queued for download.
        assertNull(shadowOf(app).getNextStartedService());
        Notification shown = newEpisodeNotification(app);
        // Two actions here against one in the first test; the second action is Download.
        assertEquals(2, shown.actions.length);
        assertEquals(app.getString(com.cydario.nativeapp.R.string.download), shown.actions[1].title.toString());

        // its Download action downloads the episode
        Intent download = shadowOf(shown.actions[1].actionIntent).getSavedIntent();
        CydarioEntity episode = new CydarioEntity("ep-brief-3", "Harbor Festival", null, "show-morning-brief", "Morning Brief", "2024-04-03T05:30:00Z");
        // The Download action's pending intent opens DeepLinkActivity; running it under
        // Downloads.run lets the download it starts take place.
        Downloads.run(app, () -> Robolectric.buildActivity(DeepLinkActivity.class, download).setup());
        assertTrue(settle(() -> app.appStore.getDownloadStatus(episode) == 2));
    }

    @Test
    public void aRefreshedTokenThatCannotBeRegisteredIsMarkedForRetry() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        // Waits until the backend has given the user an id, since token registration is tied to
        // that user.
        assertTrue(settle(() -> app.user.getUserId() != null));
        app.userManager.user.setNewEpisodePushEnabledForThisDevice(true);
        // no Firebase token here: the backend refuses the empty one
        assertEquals("", AppHelpers.getPushToken());
        PushInstanceIDService service = Robolectric.setupService(PushInstanceIDService.class);
        // The refresh tries to register the current token; registration fails, and the retry flag
        // lands in "app-settings" asynchronously, hence settle.
        service.onTokenRefresh();
        assertTrue(settle(() -> ServiceLocator.getHandle("app-settings").getBoolean("key_failed_to_set_push_token", false)));
    }

    @Test
    public void theBackendsPushExperimentDecidesWhetherPushDeliveriesAreTracked() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        assertTrue(settle(() -> app.user.getUserId() != null));
        ExperimentManager experiments = app.appComponent.getExperimentManager();
        // With no token registered yet, the experiment keeps push tracking off.
        assertFalse(experiments.isPushEnabledForUser(app));

        // once this device's push token is registered, the experiments (V2 user/experiments) turn detailed tracking on
        boolean[] registered = {false};
        // A one-element array is used because the lambda can only capture an effectively final
        // variable; subscribing sends the request.
        new SharedRepository(app).registerPushToken("token-" + app.user.getUserId()).subscribe(response -> registered[0] = true);
        assertTrue(settle(() -> registered[0]));
        // Experiments are fetched again so that the new registration is taken into account.
        experiments.refreshExperiments(app);
        assertTrue(settle(() -> experiments.isPushEnabledForUser(app)));
        // floorMod keeps the result in 0 to 9 even for a negative hash, for example a hash of -13
        // gives 7, where % would give -3.
        assertEquals(Math.floorMod(app.user.getUserId().hashCode(), 10), PlayerSettings.INSTANCE.bufferSize);

        Robolectric.setupService(PushMessageService.class).onMessageReceived(push("ep-byte-2", "Compilers Explained", "show-byte-size", "Byte Size", "2024-02-12T07:00:00Z"));
        assertTrue(settle(() -> {
            // Reads the tracked events synchronously on each poll and succeeds once any body
            // mentions the pushed episode id.
            for (AssureDeliveryItem item : ((PlayerApplication) app).appComponent.getEntityDatabase().assureDeliveryItemDao().getTrackingEventsSync()) {
                if (item.getBody().contains("ep-byte-2")) {
                    return true;
                }
            }
            return false;
        }));
    }
}
