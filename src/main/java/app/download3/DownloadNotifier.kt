/*
 * Posts download failure notifications and tracks which entity is downloading. The constructor
 * creates the notification channel on Android O and later. It subscribes to the repository's
 * entity events, which replace downloadEntity and reset lastNotifiedId whenever the episode id
 * changes, and to its errors through a DownloadStateListener given this notifier.
 * showErrorNotification reads downloadEntity for the title, so the message names the last entity
 * seen on the event stream.
 */
package app.download3

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.playerapi.repositories.error.DownloadErrorType
import com.cydario.nativeapp.R
import app.download.DownloadRepository
import androidx.core.app.NotificationCompat
import java.util.Random
import unnamed.DownloadStateListener
import io.reactivex.disposables.CompositeDisposable

class DownloadNotifier(@JvmField val context: Context, downloadObserver: DownloadRepository) {


    @JvmField var notificationBuilder: NotificationCompat.Builder? = null
    @JvmField var lastNotifiedId: Long = 0

    @JvmField var downloadEntity: CydarioEntity? = null

    private val cancelIntent = Intent("com.cydario.app.CANCEL_DOWNLOAD")
    /**
     * Both broadcasts use request code 0 but different actions, so they stay separate
     * PendingIntents. FLAG_CANCEL_CURRENT drops any earlier one with the same action before making
     * a new one.
     */
    @JvmField val pendingIntentCancel = PendingIntent.getBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    private val removeIntent = Intent("com.cydario.app.REMOVE_DOWNLOAD")
    @JvmField val pendingIntentNotificationDelete = PendingIntent.getBroadcast(context, 0, removeIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    @JvmField val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @JvmField val disposables = CompositeDisposable()

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the one passed to NotificationCompat.Builder below. Creating an
            // existing channel again does not change its importance.
            val channel = NotificationChannel("CydarioIdDownload",
                    "PodwaveDownload", NotificationManager.IMPORTANCE_LOW)
            channel.description = "Podwave download service"
            channel.enableLights(false)
            channel.enableVibration(false)

            notificationManager.createNotificationChannel(channel)
        }

        disposables.add(downloadObserver.downloadEntityEvents.subscribe({
            val entity = it.cydarioEntity
            // A null downloadEntity never matches, so the first event is always taken, while
            // repeat events for the same episode keep lastNotifiedId as it is.
            if (downloadEntity?.identifiers?.episodeId != entity.identifiers.episodeId) {
                downloadEntity = entity
                lastNotifiedId = 0L
            }
        }))

        disposables.add(downloadObserver.errors.subscribe(DownloadStateListener<Any>(1, this)))
    }

    fun showErrorNotification(type: DownloadErrorType) {
        val title = downloadEntity?.name
        // The when is used as a value and has no else, so it must cover every DownloadErrorType.
        // UNKNOWN reuses the network error text.
        val msg = when (type) {
            DownloadErrorType.PERMISSION_ERROR -> context.getString(R.string.download_error_permission_error)
            DownloadErrorType.UNKNOWN -> context.getString(R.string.download_error_network_error)
            DownloadErrorType.DISC_ERROR -> context.getString(R.string.download_error_disk_error)
            DownloadErrorType.FILE_NOT_FOUND_ERROR -> context.getString(R.string.download_error_file_not_found)
            DownloadErrorType.NETWORK_ERROR -> context.getString(R.string.download_error_network_error)
        }
        val downloadErrorToastMessage = String.format(msg, title)
        val builder = NotificationCompat.Builder(context, "CydarioIdDownload")
        builder.setSmallIcon(R.drawable.ic_download_white_24_px)
        builder.setWhen(0L)
        builder.setContentTitle(context.getString(R.string.download_failed_title))
        builder.setContentText(downloadErrorToastMessage)
        builder.setAutoCancel(true)
        // high priority
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        // big-text style carrying the full message
        val style = NotificationCompat.BigTextStyle()
        style.bigText(downloadErrorToastMessage)
        builder.setStyle(style)
        builder.build().run {
                // A random id means each error adds its own notification instead of replacing the
                // previous one, unless two ids happen to collide.
                val random = Random(System.currentTimeMillis())
                notificationManager.notify(random.nextInt(), this)
            }
    }
}
