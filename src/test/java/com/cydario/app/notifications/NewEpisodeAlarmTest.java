package com.cydario.app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.cydario.app.DeepLinkActivity;
import com.cydario.app.notifications.services.BackgroundNotificationService;
import com.cydario.data.database.entities.ChannelEntity;

import app.player.PlayerApplication;
import app.service.ServiceLocator;
import app.user.session.ChannelFollowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import testing.BackendTest;

/** Job 21: the polled new-episode alerts, set again at boot. */
@RunWith(RobolectricTestRunner.class)
public class NewEpisodeAlarmTest extends BackendTest {

    @Test
    public void afterBootTheAlarmChecksFollowedShowsAndNotifiesTheirNewEpisodes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelFollowManager follows = ((PlayerApplication) app).userManager;
        follows.toggleFollow(new ChannelEntity("show-byte-size", "Byte Size"));
        assertTrue(settle(() -> follows.isFollowingChannel("show-byte-size")));
        // the show was last checked between its second and third episode
        long lastCheck = java.time.Instant.parse("2024-02-15T00:00:00Z").toEpochMilli();
        ServiceLocator.getHandle("bg-notification-manager").putString("key-timestamp",
                "{\"show-byte-size\":{\"id\":\"show-byte-size\",\"lastCheckDateTime\":" + lastCheck + ",\"shouldCheckForUpdates\":true}}");

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(3 * AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());

        alarms.fireAlarm(alarm);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundNotificationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(BackgroundNotificationService.class, started).create().handleIntent();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Byte Size : Caches Everywhere", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("cydario_arg_show_episode", false));
    }
}
