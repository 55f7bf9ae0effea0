/*
 * Handles Firebase Cloud Messaging data messages that announce a new episode, as well as refreshed
 * push tokens. onMessageReceived builds a CydarioEntity from the message's data map, may queue a
 * background download and records a delivery analytics event. It then posts a notification whose
 * tap, play and download actions open DeepLinkActivity. Notification ids and pending-intent
 * request codes are counters kept in the "bg-downloads" key-value store, so they advance from one
 * message to the next. The injected fields are filled in onCreate, which the service lifecycle
 * runs before either callback; onNewToken injects again before reading the user.
 */
package com.cydario.app.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.cydario.app.DeepLinkActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.playback.PlaybackManager;
import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import app.core.player.media.download.DownloadRequest;
import app.core.player.media.download.DownloadStatsStore;
import app.cast.audio.PlayerSettings;
import app.download3.DownloadControl;
import app.service.ServiceLocator;
import com.cydario.base.interfaces.storage.KeyValueStore;
import app.velnenex.SharedRepository;
import app.experiments.ExperimentManager;
import app.push.PushEnabledHandler;
import app.push.PushTokenErrorHandler;
import app.user.session.ChannelFollowManager;
import app.util.AppHelpers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;
import timber.log.Timber;

public class PushMessageService extends FirebaseMessagingService {
    /**
     * Holds the token registration subscriptions started in onNewToken.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public ExperimentManager pushPolicy;

    @Inject
    public ChannelFollowManager userManager;

    @Inject
    public PlaybackManager repositories;

    @Inject
    public DownloadControl downloadManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any key absent from the data map leaves its field null.
        Map<String, String> data = remoteMessage.getData();
        String episodeId = data.get("episodeId");
        String episodeName = data.get("episodeName");
        String imageUrl = data.get("imageUrl");
        String showId = data.get("showId");
        String showName = data.get("showName");
        String publishingDate = data.get("publishingDate");

        // Debug builds replace a message that has no episode id with fixed sample values for every
        // field, so a bare test push still produces a full notification.
        if (PlayerSettings.INSTANCE.isDebugBuild() && TextUtils.isEmpty(episodeId)) {
            episodeId = "de85dc0f-0932-4775-842a-ecf0cb4c7abc";
            episodeName = "push notification";
            showId = "8da17449-2d47-40d1-979c-b9f6fbedd60f";
            showName = "xnjafxnjaf";
            publishingDate = "2019-01-30T13:34:48.954Z";
            imageUrl = "https://media.example:443/media/v1/865a72ce-54e1-4447-8b5a-f01510094d13/cover-image-j20g63mw-1400x1400_copy.jpg";
        }

        Timber.i("From: " + remoteMessage.getFrom());
        Timber.i("episodeName: " + episodeName + " id: " + episodeId);
        Timber.i("imageUrl: " + imageUrl);
        Timber.i("showId: " + showId + " showName= " + showName);
        Timber.i("publishingDate: " + publishingDate);
        CydarioEntity cydarioEntity = new CydarioEntity(episodeId, episodeName, imageUrl, showId, showName,
                publishingDate);
        boolean isBackgroundEnabled = false;
        // A background download needs all of these: new-episode push enabled for the user, a valid
        // entity, no consumable or consumed record for its identifiers and publishing date, a
        // download status of 0, and at most 20 pending episodes. Only then is the per-show counter
        // read and incremented.
        if (PlayerSettings.INSTANCE.isNewEpisodePushEnabled(userManager.user)) {
            if (PlayerSettings.INSTANCE.isNewEpisodePushEnabled(userManager.user)
                    && cydarioEntity.isValid()
                    && userManager.getConsumableOrConsumed(
                    cydarioEntity.getIdentifiers(),
                    cydarioEntity.getPublishingDate()) == null
                    && downloadManager.getDownloadStatus(cydarioEntity) == 0
                    && downloadManager.getAllPendingEpisodes().size() <= 20) {
                final DownloadStatsStore analyticsHelper = repositories.analyticsHelper;
                final String key = cydarioEntity.getIdentifiers().showId;
                // Every push for a show is counted; only the first six trigger a background download
                final int count = analyticsHelper.store.getIntWithDefault(key, 0);
                analyticsHelper.store.putInt(key, count + 1);
                // The counter is incremented before this check, so a show's first push reads 0 and
                // its seventh reads 6 and is refused.
                if (count < 6) {
                    isBackgroundEnabled = true;
                }
            }
            if (isBackgroundEnabled) {
                DownloadRequest.NetworkType networkType;
                // With the background downloads' Wi-Fi-only setting on, the download is limited to Wi-Fi.
                if (PlayerSettings.INSTANCE.isWifiOnly) {
                    networkType = DownloadRequest.NetworkType.WIFI_ONLY;
                } else {
                    networkType = DownloadRequest.NetworkType.ANY;
                }
                final DownloadRequest downloadRequest = new DownloadRequest(cydarioEntity, networkType, DownloadRequest.DownloadSource.BG_DOWNLOAD);
                downloadManager.startDownloadService(downloadRequest);
            }
        }
        // The notification offers its own download action only when no background download was
        // started for this message.
        final boolean isManualDownloadEnabled = !isBackgroundEnabled;
        // The delivery event is sent only when push is enabled for this user, and it carries the
        // episode and show ids and names.
        if (pushPolicy.isPushEnabledForUser(this)) {
            final EventTracker tracker = EventTracker.getInstance();
            final EventBuilder event = new EventBuilder(tracker.resources, tracker.preferences);
            event.setEventNames(R.string.event_name_notification,
                    R.string.event_type_delivery);
            event.putString(tracker.resources.getString(R.string.key_episode_id),
                    cydarioEntity.getId());
            event.putString(tracker.resources.getString(R.string.key_episode_name),
                    cydarioEntity.getName());
            event.putString(tracker.resources.getString(R.string.key_show_id),
                    cydarioEntity.getChannelId());
            event.putString(tracker.resources.getString(R.string.key_show_name),
                    cydarioEntity.getChannelName());
            tracker.eventSink.handleEvent(event.build());
        }

        final KeyValueStore store = ServiceLocator.getHandle("bg-downloads");
        final Context context = getApplicationContext();
        int notificationId = store.getInt("key-notification-id");
        int requestCode = 100;
        // Notification ids start at 100: a stored 0 maps to 100, so the first message uses 100 and
        // stores 101. Past 2147483547 the stored value resets to 0, which the next message again
        // reads as 100, so the increment never reaches integer overflow.
        if (notificationId == 0) {
            notificationId = 100;
        }
        final int nextNotificationId = notificationId + 1;
        store.putInt("key-notification-id", nextNotificationId > 2147483547 ? 0 : nextNotificationId);
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        final int storedRequestCode = store.getInt("key-request-code");
        // Request codes follow the same scheme: a stored 0 gives 100, this message then uses 100,
        // 101 and 102, and it stores 104.
        if (storedRequestCode != 0) {
            requestCode = storedRequestCode;
        }
        // Each notification reserves a block of request codes for its pending intents
        final int nextRequestCode = requestCode + 4;
        store.putInt("key-request-code", nextRequestCode > 2147483547 ? 0 : nextRequestCode);

        final Intent contentIntent = new Intent(context, DeepLinkActivity.class);
        contentIntent.putExtra("cydario_arg_show_episode", true);
        contentIntent.putExtra("cydario_type_cydario_entity", cydarioEntity);
        // PendingIntents whose intents differ only in extras match each other, and flags 0 reuses
        // an existing match. Distinct request codes (requestCode, +1, +2) keep the show, play and
        // download intents separate.
        // From Android 12 on a PendingIntent must say whether it is mutable
        final PendingIntent contentPendingIntent = PendingIntent.getActivity(context, requestCode, contentIntent, PendingIntent.FLAG_IMMUTABLE);
        final Intent playIntent = new Intent(context, DeepLinkActivity.class);
        playIntent.putExtra("cydario_arg_play_episode", true);
        playIntent.putExtra("cydario_type_cydario_entity", cydarioEntity);
        // The play and download intents also carry the notification id, so DeepLinkActivity
        // receives which notification the action came from.
        playIntent.putExtra("cydario_arg_notification_id", notificationId);
        final PendingIntent playPendingIntent = PendingIntent.getActivity(context, requestCode + 1, playIntent, PendingIntent.FLAG_IMMUTABLE);
        final Intent downloadIntent = new Intent(context, DeepLinkActivity.class);
        downloadIntent.putExtra("cydario_arg_download_episode", true);
        downloadIntent.putExtra("cydario_type_cydario_entity", cydarioEntity);
        downloadIntent.putExtra("cydario_arg_notification_id", notificationId);
        final PendingIntent downloadPendingIntent = PendingIntent.getActivity(context, requestCode + 2, downloadIntent, PendingIntent.FLAG_IMMUTABLE);

        // Notification channels exist only from Android 8.0 on. Creating the channel on every
        // message does no harm, because creating an existing id again only updates its name and
        // description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = new NotificationChannel("CydarioPush", "PodlyPush", 2);
            channel.setDescription("Podly new episode push service");
            channel.enableLights(false);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
        final String message = String.format("%s : %s", cydarioEntity.getChannelName(), cydarioEntity.getName());
        // This channel id must match the one created above, or Android 8.0 and later will not show
        // the notification.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CydarioPush");
        // Priority matters only before Android 8.0; later versions take importance from the
        // channel.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(contentPendingIntent);
        builder.setSmallIcon(R.drawable.ic_stat_notification);
        builder.setAutoCancel(true);
        builder.addAction(new NotificationCompat.Action.Builder(0, context.getString(R.string.play),
                playPendingIntent).build());
        builder.setContentTitle(context.getString(R.string.notification_new_episode_title));
        builder.setContentText(message);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        // The download action also needs the write-external-storage permission to be granted
        // already; this code never requests it.
        if (isManualDownloadEnabled
                && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            builder.addAction(new NotificationCompat.Action.Builder(0, context.getString(R.string.download),
                    downloadPendingIntent).build());
        }
        final Notification notification = builder.build();
        // Posting under a fresh id keeps each new-episode notification separate instead of
        // replacing the previous one.
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onNewToken(String newToken) {
        // Only users in the push experiment register the refreshed token.
        if (pushPolicy.isPartOfPushExperiment(this)) {
            // The token registered is the one returned by AppHelpers.getPushToken, not the
            // newToken argument.
            final String token = AppHelpers.getPushToken();
            Timber.i("Refreshed token");
            Application application = getApplication();
            ((CydarioApplication) application).appComponent.injectPushMessageService(this);
            // Fields are injected again before userManager is read. Registration needs a user who
            // enabled new-episode pushes on this device, and its result goes to PushEnabledHandler
            // on success or to PushTokenErrorHandler on error.
            IUser user = userManager.user;
            if (user != null && user.isNewEpisodePushEnableForThisDevice()) {
                disposables.add(new SharedRepository(getApplication()).registerPushToken(token)
                        .subscribe(new PushEnabledHandler(user), PushTokenErrorHandler.INSTANCE));
            }
        }
    }

    @Override
    public void onCreate() {
        // Injection must follow super.onCreate and come before any message, since
        // onMessageReceived reads all four injected fields without null checks.
        super.onCreate();
        Application application = getApplication();
        ((CydarioApplication) application).appComponent.injectPushMessageService(this);
    }
}
