/*
 * Polls the server for new episodes of followed channels and posts a notification for each new
 * one. setNotifyOnNewEpisodes arms or cancels a repeating alarm that broadcasts to
 * BackgroundNotificationReceiver. It also stores the on/off flag in the "bg-downloads"
 * preferences, which isNotifyOnNewEpisodesEnabled reads back. On each run, onHandleIntent goes
 * through the followed channel ids and calls checkChannelForNewEpisodes for each one. That method
 * fetches the channel's latest episodes and posts one notification for each qualifying episode.
 * Notification ids and pending-intent request codes are counters kept in the same preferences, so
 * they carry over between runs.
 */
package com.cydario.app.notifications.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.cydario.app.DeepLinkActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.app.util.AppLogger;
import com.cydario.app.notifications.receivers.BackgroundNotificationReceiver;
import com.cydario.base.util.NetworkMonitor;
import com.cydario.base.interfaces.storage.KeyValueStore;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.manager.CydarioDatabase;
import com.cydario.playerapi.manager.ContentManager;
import com.cydario.playerapi.model.entities.CydarioEntity;
import com.cydario.playerapi.model.entities.ChannelEntity;
import com.cydario.playerapi.model.notifications.NotificationTimestamp;
import com.cydario.playerapi.model.notifications.Show;
import com.cydario.playerapi.utils.DateParser;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundNotificationService extends IntentService {

    private static final String TAG = BackgroundNotificationService.class.getSimpleName();

    /**
     * The string passed to IntentService only names the worker thread that runs onHandleIntent.
     */
    public BackgroundNotificationService() {
        super("BackgroundDownloadService");
    }

    /**
     * Produces the current environment's base URL followed by /channels/<channelId>/latest, with
     * the id appended as given.
     */
    private static String buildLatestUrl(String channelId) {
        return NetworkMonitor.getEnvironment().getBaseUrl() + "/channels/" +
                channelId + "/latest";
    }

    public static void setNotifyOnNewEpisodes(Context context, boolean enabled) {
        AppLogger.debug(TAG, "setNotifyOnNewEpisodes= " + enabled);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, BackgroundNotificationReceiver.class);
        // The same receiver intent, request code 0 and flags 0 give back a PendingIntent equal to
        // the one used earlier, which is what lets cancel find the existing alarm.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        if (enabled) {
            // Cancelling before scheduling leaves only the new schedule, so repeated calls from
            // the boot and upgrade receivers do not pile up alarms.
            alarmManager.cancel(alarmIntent);
            // The first trigger is the current time, so a check runs almost at once and then every
            // three hours. RTC_WAKEUP wakes the device for it.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(),
                    AlarmManager.INTERVAL_HOUR * 3, alarmIntent);
        } else {
            alarmManager.cancel(alarmIntent);
        }
        // The flag is written on both paths and is what the boot and upgrade receivers read to
        // decide whether to re-arm.
        KeyValueStore vars = NetworkMonitor.getPreferences("bg-downloads");
        vars.putBoolean("key-background-notification-enabled", enabled);
    }

    public static boolean isNotifyOnNewEpisodesEnabled() {
        KeyValueStore vars = NetworkMonitor.getPreferences("bg-downloads");
        // With no stored value the feature counts as enabled.
        return vars.getBoolean("key-background-notification-enabled", true);

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AppLogger.debug(TAG, "BackgroundDownloadService.onHandleIntent");
        Context context = getApplicationContext();
        // A new ContentManager is made on every run; its database is closed once all channels have
        // been checked.
        ContentManager contentManager = new ContentManager(this.getApplication());

        //First we check if the user has any subscribed channels. If so , we get their ids and check if the
        //publishing date of the latest acasts is newer than the last notification we sent out for the channel
        CydarioDatabase cydarioDb = contentManager.database;
        int numberOfNotifications = 0;
        KeyValueStore vars = NetworkMonitor.getPreferences("bg-downloads");
        List<String> followList = contentManager.getFollows();
        for (int i = 0; i < followList.size(); i++) {
            String cydarioID = followList.get(i);
            // alertForNewEpisode is true only while no earlier channel has posted anything. That
            // channel's notifications all make a sound, and those of later channels are silent.
            numberOfNotifications += checkChannelForNewEpisodes(context, cydarioID, vars, contentManager, numberOfNotifications == 0);
        }
        cydarioDb.close();

        AppLogger.debug(TAG, "Number of follows= " + followList.size());
    }

    /**
     * Returns how many notifications were posted for one channel. It returns 0 when the stored
     * timestamp says no check is due or the HTTP response is unsuccessful. Any exception is
     * caught, and the count reached before the failure is returned, so one bad channel does not
     * stop the others.
     */
    private static int checkChannelForNewEpisodes(Context context, String channelId, KeyValueStore vars,
                                                  ContentManager contentManager, boolean alertForNewEpisode) {
        int numberOfNotifications = 0;
        NotificationTimestamp notificationTime = contentManager.database.getNotificationTimestamp(channelId);
        if (notificationTime.shouldCheckForUpdates()) {
            try {
                // The timeout values did not survive in this code; 30 seconds each.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30000, TimeUnit.MILLISECONDS)
                        .readTimeout(30000, TimeUnit.MILLISECONDS)
                        .writeTimeout(30000, TimeUnit.MILLISECONDS)
                        .build();
                String url = buildLatestUrl(channelId);
                AppLogger.debug(TAG, "url= " + url);
                Request request = new Request.Builder()
                        .addHeader("Accept-Version", NetworkMonitor.getConfig().getAcceptVersion())
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .url(url)
                        .get().build();
                Response response = client.newCall(request).execute();
                // Before returning, the body is closed on a failed status so the connection is
                // released; no notification is posted.
                if (!response.isSuccessful()) {
                    AppLogger.debug(TAG, "response.statusCode= " + response.code());
                    AppLogger.debug(TAG, "url= " + buildLatestUrl(channelId));
                    response.body().close();
                    return 0;
                }
                Show show = NetworkMonitor.fromJson(Show.class, response.body().string());
                Iterator<CydarioEntity> cydarioEntityIterator = show.getAcasts().iterator();
                while (cydarioEntityIterator.hasNext()) {
                    CydarioEntity cydario = cydarioEntityIterator.next();
                    // Whether an episode is new is decided by the stored NotificationTimestamp
                    // against the parsed publishing date.
                    boolean newEpisode = notificationTime.isNewEpisode(DateParser.parse(cydario.getPublishingDate()));
                    String cydarioId = cydario.getId();
                    // Episodes already downloaded, or with a download task in progress, are left
                    // out even when they are new.
                    if (newEpisode && !contentManager.userData.isDownloaded(cydarioId)
                            && contentManager.getDownloadTask(cydarioId) == null) {
                        numberOfNotifications++;
                        // The show's id and name are attached to the entity before getChannelName
                        // is read for the text below.
                        cydario.setChannel(new ChannelEntity(show.getId(), show.getName()));
                        int notificationId = vars.getInt("key-notification-id");
                        // A stored 0 is treated as 100. For example, a stored 0 gives id 100 and
                        // stores 101; the next episode then gets 101.
                        if (notificationId == 0) {
                            notificationId = 100;
                        }

                        int nextNotificationId = notificationId + 1;

                        // Near the int limit the counter wraps. A stored 2147483547 gives next
                        // 2147483548, which exceeds the bound, so 0 is stored, and the next read
                        // becomes 100 again.
                        if (nextNotificationId > 2147483547) {
                            nextNotificationId = 0;
                        }
                        vars.putInt("key-notification-id", nextNotificationId);


                        AppLogger.debug(TAG, "getNotificationId= " + notificationId);

                        int requestCode = vars.getInt("key-request-code");
                        if (requestCode == 0) {
                            requestCode = 100;
                        }

                        // each notification reserves a block of request codes for its pending intents
                        int nextRequestCode = requestCode + 4;

                        // Same wrap as the notification id: past the bound 0 is stored, and that
                        // is read back as 100.
                        if (nextRequestCode > 2147483547) {
                            nextRequestCode = 0;
                        }
                        vars.putInt("key-request-code", nextRequestCode);

                        AppLogger.debug(TAG, "requestCode= " + requestCode);

                        // DeepLinkActivity reads the database entity, the type the push puts.
                        com.cydario.data.database.entities.CydarioEntity episode = new com.cydario.data.database.entities.CydarioEntity(
                                cydarioId, cydario.getName(), cydario.getImage(), show.getId(), show.getName(), cydario.getPublishingDate());
                        Intent notificationIntent = new Intent(context, DeepLinkActivity.class);
                        notificationIntent.putExtra("cydario_arg_show_episode", true);
                        notificationIntent.putExtra("cydario_type_cydario_entity", episode);
                        // Tapping the notification body opens DeepLinkActivity with the
                        // show-episode flag and the episode.
                        PendingIntent contentIntent = PendingIntent.getActivity(context,
                                requestCode, notificationIntent, 0);
                        Intent playNotificationIntent = new Intent(context, DeepLinkActivity.class);
                        playNotificationIntent.putExtra("cydario_arg_play_episode", true);
                        playNotificationIntent.putExtra("cydario_type_cydario_entity", episode);
                        // The notification id travels with the play and download actions so the
                        // handler gets the id of the notification it came from.
                        playNotificationIntent.putExtra("cydario_arg_notification_id", notificationId);
                        PendingIntent playIntent = PendingIntent.getActivity(context,
                                requestCode + 1, playNotificationIntent, 0);

                        Intent downloadNotificationIntent = new Intent(context, DeepLinkActivity.class);
                        downloadNotificationIntent.putExtra("cydario_arg_download_episode", true);
                        downloadNotificationIntent.putExtra("cydario_type_cydario_entity", episode);
                        downloadNotificationIntent.putExtra("cydario_arg_notification_id", notificationId);
                        PendingIntent downloadIntent = PendingIntent.getActivity(context,
                                requestCode + 2, downloadNotificationIntent, 0);

                        // setAutoCancel removes the notification when its content intent is
                        // tapped. The Play action is always present.
                        NotificationCompat.Builder b = new NotificationCompat.Builder(context)
                                .setVisibility(Notification.VISIBILITY_PUBLIC)
                                .setContentIntent(contentIntent)
                                .setSmallIcon(R.drawable.notification_icon)
                                .setAutoCancel(true)
                                .addAction(new NotificationCompat.Action.Builder(0, context.getString(R.string.play), playIntent).build());
                                String newEpisodeTitle = context.getString(R.string.notification_new_episode_title);
                        // Generates text like this : "<channel name> : <episode name>"
                        String titleText = String.format("%s : %s",
                                cydario.getChannelName(),
                                cydario.getName());
                        b.setContentTitle(newEpisodeTitle)
                                .setContentText(titleText)
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(titleText));

                        // The Download action is added only when the storage permission is granted
                        // at the time of posting.
                        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                            b.addAction(new NotificationCompat.Action.Builder(0, context.getString(R.string.download), downloadIntent).build());
                        }

                        Notification notification = b.build();

                        //only should the first one make a noise.
                        if (alertForNewEpisode) {
                            // Only the default sound flag is added; vibration and lights are not
                            // touched.
                            notification.defaults |= Notification.DEFAULT_SOUND;
                        }

                        // Posting under notificationId keeps each episode separate, because the
                        // counter above gives every notification its own id.
                        NotificationManager mNotificationManager = (NotificationManager) context
                                .getSystemService(Context.NOTIFICATION_SERVICE);

                        // Builds the notification and notifies the OS
                        mNotificationManager.notify(notificationId, notification);
                    }
                    // Logged for every returned episode, whether or not a notification was posted.
                    AppLogger.debug(TAG, "NEW= " + newEpisode + " name= " +
                            cydario.getName() + " publishDate= " + cydario.getPublishingDate());
                }
            } catch (Exception e) {
                // Network, parsing or date errors end this channel's check; the notifications
                // already posted stay.
                e.printStackTrace();
            }
        }
        return numberOfNotifications;
    }
}
