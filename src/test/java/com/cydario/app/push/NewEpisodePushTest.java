package com.cydario.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.cydario.app.CydarioViewActivity;
import com.cydario.app.DeepLinkActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.CydarioEntity;
import com.google.firebase.messaging.RemoteMessage;

import app.cast.audio.PlayerSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.BackendTest;
import testing.Downloads;
import testing.PlayServicesAvailable;

/** Job 20: a push for a new episode, with background downloads on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailable.class, instrumentedPackages = "com.google.android.gms.common")
public class NewEpisodePushTest extends BackendTest {

    static RemoteMessage push(String episodeId, String episodeName, String showId, String showName, String published) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("episodeId", episodeId).addData("episodeName", episodeName)
                .addData("showId", showId).addData("showName", showName)
                .addData("publishingDate", published).build();
    }

    static Notification newEpisodeNotification(Application app) {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Notification found = null;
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
        // background downloads and new-episode push switched on in the settings
        PlayerSettings.INSTANCE.setBgDownloadEnabled(true);
        app.userManager.user.setNewEpisodePushEnabledForThisDevice(true);
        CydarioEntity episode = new CydarioEntity("ep-satire-3", "Election of the Pigeons", null, "show-satire-desk", "The Satire Desk", "2024-04-12T16:00:00Z");

        PushMessageService service = Robolectric.setupService(PushMessageService.class);
        Downloads.forgetStartedServices(app);
        Downloads.run(app, () -> service.onMessageReceived(push("ep-satire-3", "Election of the Pigeons", "show-satire-desk", "The Satire Desk", "2024-04-12T16:00:00Z")));
        assertTrue(settle(() -> app.appStore.getDownloadStatus(episode) == 2));

        Notification shown = newEpisodeNotification(app);
        assertEquals("The Satire Desk : Election of the Pigeons", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // the episode downloads in the background: only Play is offered
        assertEquals(1, shown.actions.length);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), tap.getComponent().getClassName());
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, tap).setup().get();
        Intent opened = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(CydarioViewActivity.class.getName(), opened.getComponent().getClassName());
    }
}
