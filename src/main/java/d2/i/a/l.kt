/*
 * Posts a one-time survey notification for a show when a queued work intent arrives. The single
 * method reads the entity and survey URL from the intent and checks a per-show flag in the survey
 * store. If the survey is due, it logs a seen event and takes fresh notification and request codes
 * from two counters in another preferences store. It then builds a deep-link notification and
 * clears the per-show flag. The counters and the flag persist between calls, so each show is
 * offered its survey once and each posted notification gets its own id.
 */
package d2.i.a

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import analytics.events.EventBuilder
import analytics.events.EventTracker
import app.cast.audio.SharedPrefsStore
import app.service.ServiceLocator
import com.cydario.app.DeepLinkActivity
import com.cydario.app.push.SurveyNotificationService
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.nativeapp.R
import com.cydario.nativeapp.R as PlayerR
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat

/**
 * Holds the service whose work it handles; a() casts it to SurveyNotificationService, so any other
 * service type fails with ClassCastException.
 */
class l(@JvmField val a_3: JobIntentService) {

    /**
     * Handles one queued work intent for SurveyNotificationService.onHandleWork. JobIntentService
     * completes each item afterwards, even when it has no entity or its survey was already shown.
     */
    fun a(intent: Intent) {
            val service = a_3 as SurveyNotificationService
            val entity = intent.getParcelableExtra<CydarioEntity>("extra_survey_entity")
            // The URL extra is required: if it is missing, !! throws NullPointerException before
            // the entity is even checked.
            val url: String = intent.getStringExtra("extra_survey_url")!!
            if (entity != null) {
                val userSurveyStore = ServiceLocator.getHandle("survey_store") as SharedPrefsStore
                // The default of true means a show with no stored flag is treated as not yet
                // surveyed; the flag is set to false only after the notification has been posted.
                if (userSurveyStore.getBoolean(entity.identifiers.showId, true)) {
                    val tracker = EventTracker.instance
                    val event = EventBuilder(tracker.resources, tracker.preferences)
                    event.setEventNames(PlayerR.string.event_name_survey, PlayerR.string.event_type_survey_seen)
                    tracker.eventSink.handleEvent(event.build())
                    val handler = ServiceLocator.getHandle("bg-downloads") as SharedPrefsStore
                    val base = service.baseContext
                    // Counters start at 100 and wrap to 0 before reaching Integer.MAX_VALUE
                    var requestCode = handler.getInt("key-notification-id")
                    // A stored 0 is read as 100, so the first call uses id 100 and stores 101;
                    // once the next value would pass Integer.MAX_VALUE - 100 it is stored as 0,
                    // which the following call again turns into 100.
                    if (requestCode == 0) {
                        requestCode = 100
                    }
                    var next = requestCode + 1
                    if (next > Integer.MAX_VALUE - 100) {
                        next = 0
                    }
                    handler.putInt("key-notification-id", next)
                    val nm = base.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    var requestCode2 = handler.getInt("key-request-code")
                    if (requestCode2 == 0) {
                        requestCode2 = 100
                    }
                    // This counter steps by 4: starting from 0 it uses 100 and stores 104, then
                    // uses 104 and stores 108, with the same reset to 0 and then 100.
                    var next2 = requestCode2 + 4
                    if (next2 > Integer.MAX_VALUE - 100) {
                        next2 = 0
                    }
                    handler.putInt("key-request-code", next2)
                    val i = Intent(base, DeepLinkActivity::class.java)
                    i.putExtra("cydario_arg_show_survey", true)
                    i.putExtra("cydario_arg_survey_ur", url)
                    // A fresh request code keeps this from matching an earlier PendingIntent. With
                    // flags 0, a match would return the old one with its old survey URL.
                    // From Android 12 on a PendingIntent must say whether it is mutable
                    val pIntent = PendingIntent.getActivity(base, requestCode2, i, PendingIntent.FLAG_IMMUTABLE)
                    val sdkVersion = Build.VERSION.SDK_INT
                    // Notification channels exist only from API 26; on older versions the channel
                    // id given to the builder is ignored.
                    if (sdkVersion >= Build.VERSION_CODES.O) {
                        val channelId = "CydarioSurvey"
                        val name = "PodhubSurvey"
                        val description = "Podhub Survey service"
                        val importance = NotificationManager.IMPORTANCE_LOW
                        val mChannel = NotificationChannel(channelId, name, importance)
                        mChannel.description = description
                        mChannel.enableLights(false)
                        mChannel.enableVibration(false)
                        nm.createNotificationChannel(mChannel)
                    }
                    val mBuilder = NotificationCompat.Builder(base, "CydarioSurvey")
                    mBuilder.setPriority(Notification.PRIORITY_HIGH)
                    mBuilder.setContentIntent(pIntent)
                    mBuilder.setSmallIcon(2131231446)
                    mBuilder.setAutoCancel(true)
                    // The title template is filled with the show's channel name through
                    // String.format.
                    val channelName = String.format(base.getString(R.string.user_survey_title), entity.channelName)
                    mBuilder.setContentTitle(channelName)
                    mBuilder.setContentText(base.getString(R.string.user_survey_show_listening_message))
                    val bigTextStyle = NotificationCompat.BigTextStyle()
                    bigTextStyle.bigText(base.getString(R.string.user_survey_show_listening_message))
                    // Attach the style to the builder only when it changes
                    mBuilder.setStyle(bigTextStyle)
                    val notif = mBuilder.build()
                    // Using the counter as the notification id keeps a later survey from replacing
                    // one that is still on screen.
                    nm.notify(requestCode, notif)
                    val userSurveyStore2 = ServiceLocator.getHandle("survey_store") as SharedPrefsStore
                    userSurveyStore2.putBoolean(entity.identifiers.showId, false)
                }
            }
    }
}
