/*
 * Tests the polled new-episode alert path against the test backend, where a followed show plus a
 * stored per-show check record lead BackgroundNotificationService to alert for an episode
 * published after that record's check time. The first test starts from a boot broadcast and
 * follows the repeating alarm, the started service, the notification and its tap through
 * DeepLinkActivity into the episode page. The second runs the service directly twice, then flips
 * the new-episode setting to see whether boot and package-replaced broadcasts schedule the alarm
 * again. Each test writes the follow and the check record before anything runs the service.
 */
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

import com.cydario.app.CydarioViewActivity;
import com.cydario.app.DeepLinkActivity;
import com.cydario.app.notifications.services.BackgroundNotificationService;
import com.cydario.data.database.entities.ChannelEntity;

import app.player.PlayerApplication;
import app.player.PlayerExtrasTest;
import app.service.ServiceLocator;
import app.user.session.ChannelFollowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import testing.BackendTest;

/** The polled new-episode alerts, set again at boot. */
@RunWith(RobolectricTestRunner.class)
public class NewEpisodeAlarmTest extends BackendTest {

    @Test
    public void afterBootTheAlarmChecksFollowedShowsAndNotifiesTheirNewEpisodes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelFollowManager follows = ((PlayerApplication) app).userManager;
        follows.toggleFollow(new ChannelEntity("show-byte-size", "Byte Size"));
        // toggleFollow completes asynchronously, so settle polls until the follow is visible
        // before the check record is written and the service can run.
        assertTrue(settle(() -> follows.isFollowingChannel("show-byte-size")));
        // the show was last checked between its second and third episode
        long lastCheck = java.time.Instant.parse("2024-02-15T00:00:00Z").toEpochMilli();
        // The stored value is a JSON object keyed by show id; each entry holds the id, the last
        // check as epoch milliseconds and the flag that the show is still to be checked.
        ServiceLocator.getHandle("bg-notification-manager").putString("key-timestamp",
                "{\"show-byte-size\":{\"id\":\"show-byte-size\",\"lastCheckDateTime\":" + lastCheck + ",\"shouldCheckForUpdates\":true}}");

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper; idling it runs the boot receiver, which is
        // expected to set the repeating alarm read just below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        // Three hours is 3 × 3,600,000 = 10,800,000 ms between checks.
        assertEquals(3 * AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());

        // Firing the alarm sends its pending intent; the looper is idled again so the service
        // start it causes is recorded and can be read back.
        alarms.fireAlarm(alarm);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundNotificationService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run the IntentService on its own; handleIntent calls onHandleIntent
        // on the test thread, so the notification is posted before the assertions below.
        Robolectric.buildIntentService(BackgroundNotificationService.class, started).create().handleIntent();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // The notification text is the show name, a spaced colon, then the episode title.
        assertEquals("Byte Size : Caches Everywhere", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("cydario_arg_show_episode", false));

        // the tap opens the episode's page
        Robolectric.buildActivity(DeepLinkActivity.class, tap).setup();
        Intent opened = null;
        // Every activity started by the deep link is drained from the queue and only the last one
        // is kept; that one must be the episode page.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened = next;
        }
        assertEquals(CydarioViewActivity.class.getName(), opened.getComponent().getClassName());
        CydarioViewActivity page = Robolectric.buildActivity(CydarioViewActivity.class, opened).setup().get();
        // The page fills in asynchronously, so settle polls until its rendered texts hold the show
        // name followed by the episode title.
        assertTrue(settle(() -> PlayerExtrasTest.texts(page.getWindow().getDecorView()).contains("Byte Size|Caches Everywhere|")));
    }

    @Test
    public void aShowIsAlertedOnceAndTheSettingDecidesWhetherTheAlarmReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelFollowManager follows = ((PlayerApplication) app).userManager;
        follows.toggleFollow(new ChannelEntity("show-lab-notes", "Lab Notes"));
        assertTrue(settle(() -> follows.isFollowingChannel("show-lab-notes")));
        long lastCheck = java.time.Instant.parse("2024-03-25T00:00:00Z").toEpochMilli();
        ServiceLocator.getHandle("bg-notification-manager").putString("key-timestamp",
                "{\"show-lab-notes\":{\"id\":\"show-lab-notes\",\"lastCheckDateTime\":" + lastCheck + ",\"shouldCheckForUpdates\":true}}");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);

        // two episodes came out since the last check; the feed lists the newest first, which alone is
        // alerted (it moves the show's check time past the other); a second check finds nothing new
        Intent check = new Intent(app, BackgroundNotificationService.class);
        Robolectric.buildIntentService(BackgroundNotificationService.class, check).create().handleIntent();
        // Exactly one notification is expected, for the newest of the episodes.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("Lab Notes : Robots at the Bench", shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        Robolectric.buildIntentService(BackgroundNotificationService.class, check).create().handleIntent();
        // Running the same intent again leaves the count at one.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // switched off, neither a restart nor an update sets the alarm again; switched on, an update does
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        // Both broadcasts are sent before the looper is idled, so their receivers run together and
        // the check below covers both.
        BackgroundNotificationService.setNotifyOnNewEpisodes(app, false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // setPackage aims the package-replaced broadcast at this app alone, the way the platform
        // delivers it to the app that was replaced.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, alarms.getScheduledAlarms().size());
        // The flag is written straight into the "bg-downloads" preferences rather than through
        // setNotifyOnNewEpisodes, so the package-replaced receiver must read the stored value to
        // set the alarm again.
        ServiceLocator.getHandle("bg-downloads").putBoolean("key-background-notification-enabled", true);
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // One alarm, not a duplicate, after the setting is on again.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
