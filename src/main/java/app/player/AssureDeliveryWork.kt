/*
 * Runs one pass of a background job that flushes queued delivery items using the given token.
 * Stored tracking events are batched into one JSON POST together with a user profile object, while
 * stats and generic requests are handed to sendPendingItems. Afterwards, stored items whose
 * attempt count is too high are deleted, and the job is reported finished. DAO reads are the
 * blocking Sync variants, called one after another.
 */
package app.player

import analytics.events.AbTestingExperiment
import analytics.events.Event
import android.app.job.JobParameters
import app.cast.audio.AppSettings
import app.service.ServiceLocator as Services
import com.cydario.nativeapp.R
import com.cydario.playerphone2.AssureDeliveryService
import timber.log.Timber
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * Content type for the tracking POST body, built once when the file is loaded.
 */
private val MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8")

@Suppress("TooGenericExceptionCaught")
fun AssureDeliveryService.syncAssureDelivery(params: JobParameters, token: String) {
    // Tracking events are read first; when none are stored, building the user object and the POST
    // is skipped entirely.
    val trackingEvents = assureDeliveryDao.getTrackingEventsSync()
    if (trackingEvents.isNotEmpty()) {
        val eventsArray = JSONArray()
        for (trackingEvent in trackingEvents) {
            try {
                // The count rises before parsing, so an event whose body fails to parse is still
                // counted and still passed to executeRequest. It is only left out of the JSON
                // array.
                trackingEvent.count += 1
                eventsArray.put(
                    Services
                        .parseJson(
                            Event::class.java,
                            trackingEvent.body
                        )
                        .json
                )
            } catch (ignored: Exception) {
            }
        }

        val resources = resources
        val experiments = ArrayList<AbTestingExperiment>()
        // There is a single experiment entry. Its name also serves as the remote config key, and
        // the string value stored under that key is the variant.
        experiments += AbTestingExperiment(
            resources.getString(R.string.auto_playlist_experiment),
            analyticsTracker.remoteConfig
                .getString(resources.getString(R.string.auto_playlist_experiment))
        )
        val user =
            JSONObject().apply {
                put(resources.getString(R.string.key_user_id), user.userId)
                put(resources.getString(R.string.key_device_id), user.deviceId)
                val platformKey = resources.getString(R.string.key_platform)
                Services.getSettings()
                put(platformKey, "android")
                put(
                    resources.getString(R.string.key_sign_up_type),
                    user.providers.providerType.name
                        .lowercase(Locale.ROOT)
                )
                put(resources.getString(R.string.key_year), user.profile.year)
                put(resources.getString(R.string.key_gender), user.profile.gender)
                put(
                    resources.getString(R.string.key_experiment_group),
                    AppSettings.getInstance().bufferSize
                )
                // Serialized as an array of objects with experimentName and experimentVariant
                // keys, one for each entry in experiments.
                put(
                    resources.getString(R.string.key_ab_testing_experiment),
                    JSONArray(
                        experiments.map {
                            JSONObject()
                                .apply {
                                    put("experimentName", it.experimentName)
                                    put("experimentVariant", it.experimentVariant)
                                }
                        }
                    )
                )
                put(
                    resources.getString(R.string.key_number_of_favorites),
                    favoritesDao.getFavoritesCount()
                )
            }

        // The final payload has the shape {"user": {...}, "events": [...]}.
        val body =
            JSONObject().apply {
                put("user", user)
                put("events", eventsArray)
            }
                .toString()
        // executeRequest receives the original tracking event list together with the prepared POST
        // call.
        executeRequest(
            trackingEvents,
            networkService.postRequest(
                token,
                com.cydario.playerapi.util.ApiUrls.url("https://api.player.example/v2/events/track"),
                RequestBody.create(MEDIA_TYPE_JSON, body)
            )
        )
    }
    // Stats and generic queues are sent independently of the tracking batch, each only when it is
    // non-empty.
    val statsRequests = assureDeliveryDao.getStatsRequestsSync()
    if (statsRequests.isNotEmpty()) {
        AssureDeliveryService.sendPendingItems(this, statsRequests, token)
    }
    val genericRequests = assureDeliveryDao.getGenericRequestsSync()
    if (genericRequests.isNotEmpty()) {
        AssureDeliveryService.sendPendingItems(this, genericRequests, token)
    }
    // Items that have been attempted more than five times are dropped.
    assureDeliveryDao
        .getAllSync()
        .filter { it.count > 5 }
        .forEach(assureDeliveryDao::delete)

    Timber.i("onStartJob FINISHED")
    // Passing false tells the JobScheduler not to reschedule. Items left in the DAO are retried
    // only when the job runs again, until their count passes the limit; for example, an item at
    // count 5 is kept and one at count 6 is deleted.
    jobFinished(params, false)
}
