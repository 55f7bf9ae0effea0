/*
 * An Android Service that keeps playback running, using the player, playback manager and download
 * helper held by the application object. onCreate sets up the notification channel and, if a
 * notification can be built, goes to the foreground. onStartCommand either handles a widget
 * play/pause toggle or rebuilds the notification and starts playback. onTaskRemoved and onDestroy
 * pause and detach the playback pieces, and onDestroy also stops the shared player manager. The
 * binder it returns exposes no methods.
 */
package com.cydario.app.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.cydario.app.CydarioActivity;
import com.cydario.app.appWidget.CydarioWidgetProvider;
import com.cydario.app.base.CydarioApplication;
import com.cydario.app.logging.Logger;
import com.cydario.app.player.playback.PlaybackManager;
import com.cydario.playerapi.PlayerApi;
import com.cydario.playerapi.manager.PlayerManager;
import com.cydario.playerphone.download.DownloadHelper;

public class PlayerService extends Service
{
    private static final String TAG = "PlayerService";
    /**
     * Binding returns this one instance to every client. PlayerBinder declares no methods, so a
     * bound client gets a connection and nothing more.
     */
    private final PlayerBinder binder = new PlayerBinder();
    private PlayerApi playerSession;
    private DownloadHelper playerHolder;
    private PlaybackManager playbackManager;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // All three collaborators are shared objects owned by the application, not created here.
        // The service only reads and tears them down.
        CydarioApplication application = (CydarioApplication) getApplication();
        playerSession = application.playerApi;
        playbackManager = application.playbackManager;
        playerHolder = application.getDownloadHelper();
        // On API 26 and above a notification needs a channel, so the channel is registered before
        // any notification is built. Low importance, with no lights or vibration, keeps the
        // playback notification quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel("CydarioId", "Cydario", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Cydario playback service");
            channel.enableLights(false);
            channel.enableVibration(false);
            playbackManager.notificationManager.createNotificationChannel(channel);
        }

        // Uses whatever audio player is current, which may be none. If no notification comes back,
        // the service does not call startForeground and stays a background service.
        Notification notification = playbackManager.buildNotification(playerSession.audioPlayerHolder.audioPlayer);
        if (notification != null)
        {
            // The fixed id 1 means each call replaces the same notification.
            startForeground(1, notification);
        }

        Logger.log(TAG, "PlayerService.onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Logger.log(TAG, "PlayerService.onStartCommand");

        boolean intentHandled = false;

        // A widget toggle flips play/pause on the current player. When there is no player, it
        // refreshes the widget and opens the app with the cydario_id extra.
        if (intent != null && intent.getBooleanExtra("widgetTogglePlayPause", false))
        {
            intentHandled = true;
            if (playerSession != null && playerSession.audioPlayerHolder.audioPlayer != null)
            {
                playerSession.audioPlayerHolder.audioPlayer.togglePlayPause();
            } else {
                CydarioWidgetProvider.update(getApplicationContext(), null);
                Intent startActivityIntent = new Intent(getApplicationContext(), CydarioActivity.class);
                startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityIntent.putExtra("cydario_id", intent.getStringExtra("cydario_id"));
                startActivity(startActivityIntent);
            }
        }

        if (!intentHandled) {
            // The returned notification is not used here. The call is made for its effect on the
            // playback manager, just before start.
            playbackManager.buildNotification(playerSession.audioPlayerHolder.audioPlayer);
            playbackManager.start();
        }

        // START_NOT_STICKY: if the system kills the service, it is not recreated unless a new
        // start intent arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy()
    {
        Logger.log(TAG, "PlayerService.onDestroy");
        // Teardown order: detach the service from the playback manager, release the playback
        // session, mark the player inactive, stop the shared PlayerManager, and clean up
        // downloads, all before super.onDestroy.
        playbackManager.detachService(this);
        playerSession.playbackSession.release();
        playerSession.setActive(false);
        PlayerManager.INSTANCE.stop();
        playerHolder.cleanup();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        Logger.log(TAG, "PlayerService.onTaskRemoved");
        super.onTaskRemoved(rootIntent);

        if (playerSession.audioPlayerHolder.audioPlayer != null)
        {
            playerSession.audioPlayerHolder.audioPlayer.pause();
        }

        playbackManager.detachService(this);
        playerSession.playbackSession.release();
        playerHolder.cleanup();

        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        Logger.log(TAG, "PlayerService.Bind");
        return binder;
    }

    public final class PlayerBinder extends Binder
    {
    }


}
