/*
 * Handles show ratings: it sends them to the server and caches them in a local database, and it
 * can also queue a failed upload for later delivery. insertRatingForShow takes a JWT from the
 * supplied observable and sends the rating. It caches the rating once the send succeeds. When old
 * ratings are being synced, it also writes the rating before sending and saves the request if the
 * send fails. The other methods read, clear or bulk-insert ratings through the DAO.
 */
package com.cydario.user.models

import app.player.api.Callback
import app.service.ServiceLocator
import app.cast.audio.JsonArrayWrapper
import com.cydario.data.database.EntityDatabase
import com.cydario.data.database.dao.AssureDeliveryItemDao
import com.cydario.data.database.dao.ShowRatingDao
import com.cydario.data.database.entities.AssureDeliveryItem
import com.cydario.data.database.entities.AssureDeliveryRequestType
import com.cydario.data.database.entities.ShowRating
import com.cydario.user.network.UserService
import com.cydario.user.network.models.ShowRatingBody
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okio.Buffer
import java.io.IOException
import java.util.Calendar

public class ShowRatingsRepository(
        entityDatabase: EntityDatabase,
        private val userService: UserService,
        private val jwtObservable: Observable<String>,
        val mainThread: Scheduler) {

    private val showRatingDao: ShowRatingDao = entityDatabase.showRatingDao()
    private val assureDeliveryItemDao: AssureDeliveryItemDao = entityDatabase.assureDeliveryItemDao()

    @JvmOverloads
    fun insertRatingForShow(userId: String, showId: String, rating: Int, isSyncingOldRatings: Boolean = false, calendar: Calendar = Calendar.getInstance()): Completable {
        // When syncing, the rating is cached before the network call, so it stays stored even if
        // the send fails.
        if (isSyncingOldRatings) {
            showRatingDao.insertOrUpdate(ShowRating(showId, rating, calendar.timeInMillis))
        }
        // A send is made for each JWT the observable emits. An error still propagates to the
        // Completable after doOnError runs.
        val completable = jwtObservable.flatMap { jwt ->
            userService.sendRating(jwt, userId, ShowRatingBody(showId, rating))
                    .doOnNext {
                        showRatingDao.insertOrUpdate(ShowRating(showId, rating, calendar.timeInMillis))
                    }
                    .doOnError {
                        // Store the failed request so that it can be delivered later
                        if (isSyncingOldRatings) {
                            // A Call is built here only to read the request it would make. Its
                            // URL, method, body and content type are what get queued.
                            val call = userService.sendRatingCall(jwt, userId, ShowRatingBody(showId, rating))
                            val request = call.request()
                            val fullUrl = request.url().url().toString()
                            val method = request.method()
                            val httpBody = try {
                                // The body is written out to a buffer to read it as text. An
                                // IOException leaves the stored body empty.
                                val requestCopy = request.newBuilder().build()
                                val buffer = Buffer()
                                requestCopy.body()?.writeTo(buffer)
                                buffer.readUtf8()
                            } catch (e: IOException) {
                                ""
                            }
                            // If the request has no body or no content type, JSON in UTF-8 is
                            // recorded.
                            val mediaType = request.body()?.contentType()?.toString() ?: "application/json; charset=UTF-8"
                            assureDeliveryItemDao.insert(AssureDeliveryItem(fullUrl, method, mediaType, true, AssureDeliveryRequestType.GENERIC, httpBody))
                        }
                    }
        }.ignoreElements()
        // The network call and DAO writes run on the io scheduler. Completion or error is
        // delivered on mainThread.
        return completable.subscribeOn(Schedulers.io()).observeOn(mainThread)
    }

    fun observeRatingsForShow(showId: String) = showRatingDao.observeRatingForShow(showId).observeOn(mainThread)

    fun getRatings() = showRatingDao.getShowRatings()

    fun getRatingForShow(showId: String) = showRatingDao.getRatingForShow(showId)

    fun hasRatings() = showRatingDao.getRatingsCount() > 0

    fun clearRatings() {
        showRatingDao.deleteRatings()
    }

    fun setUserRatings(userRatings: Callback?) {
        userRatings?.let {
            // A non-null Callback must be a JsonArrayWrapper, or the cast throws. Each element is
            // parsed and inserted one at a time.
            val showRatings = userRatings as JsonArrayWrapper
            for (i in 0 until showRatings.length()) {
                val showRating = ServiceLocator.parseJson(ShowRating::class.java, showRatings.getObject(i).toString())
                showRatingDao.insert(showRating)
            }
        }
    }

    fun setUserRatings(userRatings: List<ShowRating>?) {
        // A null list is ignored, and a non-null list is inserted in a single DAO call.
        userRatings?.let { showRatingDao.insert(it) }
    }
}
