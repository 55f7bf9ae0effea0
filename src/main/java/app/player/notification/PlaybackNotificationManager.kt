/*
 * Builds, refreshes and posts the media-style playback notification, and routes its button
 * presses. The init block creates broadcast PendingIntents for replay, play/pause, forward and
 * hide. It registers one receiver for those actions and for the local media-button broadcast,
 * creates the channel on O and above, and picks the skip icons. buildNotification must run before
 * updateNotification, because it stores the builder that updateNotification rebuilds with fresh
 * actions. applySkipSettings sets the icons that both methods use.
 */
package app.player.notification

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import app.cast.audio.AppSettings
import app.playback.PlaybackManager
import app.ui.SkipController
import com.cydario.app.base.CydarioApplication
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.nativeapp.R
import com.cydario.playerphone2.PlayerActivity
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.media.session.MediaButtonReceiver

class PlaybackNotificationManager(val application: Application) {

    @JvmField val notificationManager: NotificationManager
    @JvmField var currentEpisodeId: Long = -1
    lateinit var playerApi: PlaybackManager
    /**
     * Set by applySkipSettings. It stays 0 until one of the three known intervals is read.
     */
    private var forwardIcon: Int = 0
    private var replayIcon: Int = 0

    private val prevIntent: PendingIntent
    private val playPauseIntent: PendingIntent
    private val nextIntent: PendingIntent
    private val hideIntent: PendingIntent
    private val contentIntent: PendingIntent?
    lateinit var notificationBuilder: NotificationCompat.Builder
    var receiver: BroadcastReceiver


    fun buildNotification(episode: CydarioEntity): Notification {
        val title = episode.name
        val channelName = episode.channelName
        val service = PlayerMediaSession.instance
        var mediaButtonIntent: PendingIntent? = null

        val builder = NotificationCompat.Builder(application, CHANNEL_ID)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setSmallIcon(R.drawable.notification_icon)
        builder.setWhen(0L)
        builder.setAutoCancel(false)
        builder.setContentIntent(contentIntent)
        builder.setDeleteIntent(hideIntent)
        // The order of actions matters. Indexes 0, 1 and 2 are replay, play/pause and forward,
        // which setShowActionsInCompactView below shows in the collapsed view.
        builder.addAction(replayIcon, "Replay", prevIntent)
        // A freshly built notification always shows the pause icon, and updateNotification later
        // switches it.
        builder.addAction(R.drawable.ic_pause_white_24dp, "Pause", playPauseIntent)
        builder.addAction(forwardIcon, "Forward", nextIntent)

        val style = androidx.media.app.NotificationCompat.MediaStyle()
        style.setMediaSession(service.mediaSession.sessionToken)
        style.setShowActionsInCompactView(0, 1, 2)

        // The style's cancel button sends an ACTION_STOP media-button intent, not the hide
        // broadcast.
        mediaButtonIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(application, PlaybackStateCompat.ACTION_STOP)
        style.setCancelButtonIntent(mediaButtonIntent)

        builder.setStyle(style)
        builder.setContentTitle(title)
        builder.setContentText(channelName)
        // Uses the session's fallback cover when no artwork is loaded.
        builder.setLargeIcon(service.artwork ?: service.fallbackCover)

        notificationBuilder = builder
        return builder.build()
    }

    /**
     * Re-reads the skip settings so that a changed interval shows new icons. It then clears the
     * builder's action list and re-adds the three actions in the same order, which keeps the
     * compact-view indexes valid. Only true shows the pause icon, while false and null show play.
     * The result is posted under NOTIFICATION_ID and replaces any earlier notification with that
     * id.
     */
    @SuppressLint("RestrictedApi")
    fun updateNotification(isPlaying: Boolean?): Notification {
        applySkipSettings()
        notificationBuilder.mActions.clear()

        notificationBuilder.addAction(replayIcon, "Replay", prevIntent)
        notificationBuilder.addAction(
            (if (isPlaying == true) R.drawable.ic_pause_white_24dp else R.drawable.ic_play_arrow_white_24dp),
            "Pause",
            playPauseIntent
        )
        notificationBuilder.addAction(forwardIcon, "Forward", nextIntent)
        val notification = notificationBuilder.build()
        notificationManager.notify(NOTIFICATION_ID, notification)
        return notification
    }

    /**
     * CHANNEL_ID must match the channel created in init. The fixed NOTIFICATION_ID makes each
     * notify replace the previous notification.
     */
    companion object {
        private const val CHANNEL_ID = "CydarioId2"
        private const val NOTIFICATION_ID = 93
    }

    init {
        notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // All four broadcasts share request code 0 but differ by action, so they stay separate
        // PendingIntents. FLAG_CANCEL_CURRENT replaces an existing one with the same action.
        prevIntent =
            PendingIntent.getBroadcast(application, 0, Intent("com.cydario.app.audio.ACTION_PREV"), PendingIntent.FLAG_CANCEL_CURRENT)
        playPauseIntent =
            PendingIntent.getBroadcast(application, 0, Intent("com.cydario.app.audio.ACTION_PLAY"), PendingIntent.FLAG_CANCEL_CURRENT)
        nextIntent =
            PendingIntent.getBroadcast(application, 0, Intent("com.cydario.app.audio.ACTION_NEXT"), PendingIntent.FLAG_CANCEL_CURRENT)
        hideIntent =
            PendingIntent.getBroadcast(application, 0, Intent("com.cydario.app.audio.ACTION_HIDE"), PendingIntent.FLAG_CANCEL_CURRENT)
        // The application must be a CydarioApplication, or this cast throws ClassCastException.
        playerApi = (application as CydarioApplication).playerApi
        // One receiver instance handles all four notification actions and the local media-button
        // broadcast.
        receiver = MediaActionReceiver(this)

        val filter = IntentFilter()
        filter.addAction("com.cydario.app.audio.ACTION_PLAY")
        filter.addAction("com.cydario.app.audio.ACTION_PREV")
        filter.addAction("com.cydario.app.audio.ACTION_NEXT")
        filter.addAction("com.cydario.app.audio.ACTION_HIDE")
        application.registerReceiver(receiver, filter)
        // A released headset hook or play/pause key comes as this local broadcast
        // (MediaBroadcastReceiver, MediaSessionCallback) and toggles playback like ACTION_PLAY.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(application).registerReceiver(receiver, IntentFilter("cydario_action_media_button_up"))

        //Creates a notification channel, needed for android versions O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelNameDesc = "Cydario playback service"
            // On O and above, the channel's minimum importance governs, and the builder's
            // PRIORITY_HIGH applies only below O.
            val importance = NotificationManager.IMPORTANCE_MIN
            val channel = NotificationChannel(CHANNEL_ID, "Cydario Playback", importance)
            channel.description = channelNameDesc
            channel.enableLights(false)
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }

        // Runs before any notification exists, so the icon fields are set for the first
        // buildNotification.
        applySkipSettings()

        // The content intent opens PlayerActivity with its declared parent activities stacked
        // behind it, so Back returns through them.
        val intentBuilder = TaskStackBuilder.create(application)
        intentBuilder.addParentStack(ComponentName(application, PlayerActivity::class.java))
        val intent = Intent(application, PlayerActivity::class.java)
        intentBuilder.addNextIntent(intent)
        contentIntent = intentBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    // Picks the skip icons for the configured interval and applies the interval to the current episode
    fun applySkipSettings() {
        // The stored setting is an ordinal. For example, the ordinal of FIFTEEN_SECONDS gives the
        // 15-second icons and 15.0. Any other interval keeps the previous icons and gives 0.0.
        val skipTime = when (SkipController.SkipInterval.fromOrdinal(AppSettings.getInstance().playbackSettings)) {
            SkipController.SkipInterval.TEN_SECONDS -> {
                forwardIcon = R.drawable.ic_forward_10_white_24_px
                replayIcon = R.drawable.ic_replay_10_white_24_px
                10.0
            }
            SkipController.SkipInterval.FIFTEEN_SECONDS -> {
                forwardIcon = R.drawable.ic_forward_15_white_24_px
                replayIcon = R.drawable.ic_replay_15_white_24_px
                15.0
            }
            SkipController.SkipInterval.THIRTY_SECONDS -> {
                forwardIcon = R.drawable.ic_forward_30_white_24_px
                replayIcon = R.drawable.ic_replay_30_white_24_px
                30.0
            }
            else -> 0.0
        }
        // The interval reaches the current episode only when one is loaded. Otherwise only the
        // icons change.
        playerApi.state.episode?.updateDefaultSkipTime(skipTime)
    }
}
