/*
 * Replays stored HTTP requests in a background job that runs once the device has a network.
 * scheduleAssureDeliveryJob queues the job unless one with the same id is already pending.
 * onStartJob then pulls its dependencies from the application component, asks the user for a token
 * and, when one arrives, launches syncAssureDelivery on the service's own coroutine scope.
 * sendPendingItems turns each stored item into a POST or GET call. executeRequest runs that call
 * synchronously, deleting the item once a response comes back and writing it back with its raised
 * count when the call throws.
 */
package com.cydario.playerphone2

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context

import app.privacy.PrivacyPolicyRepository
import app.player.PlayerApplication
import app.player.syncAssureDelivery

import com.cydario.base.interfaces.user.IOnGetJWT
import com.cydario.base.interfaces.user.IUser
import com.cydario.data.database.EntityDatabase
import com.cydario.data.database.dao.AssureDeliveryItemDao
import com.cydario.data.database.dao.FavoritesDao
import com.cydario.data.database.entities.AssureDeliveryItem
import com.cydario.playerapi.repositories.network.PlayerNetworkService

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call

class AssureDeliveryService : JobService(), CoroutineScope {
    /**
     * These are filled in onStartJob, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entityDatabase: EntityDatabase
    lateinit var networkService: PlayerNetworkService
    lateinit var user: IUser
    lateinit var analyticsTracker: PrivacyPolicyRepository
    lateinit var assureDeliveryDao: AssureDeliveryItemDao
    lateinit var favoritesDao: FavoritesDao
    val supervisorJob = SupervisorJob()

    /**
     * Returns true so the system treats the job as still running while the token lookup and sync
     * go on elsewhere.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        Timber.i("onStartJob START thread= %s", Thread.currentThread());
        (application as PlayerApplication).appComponent.let { appComponent ->
            entityDatabase = appComponent.entityDatabaseProvider.get()
            networkService = appComponent.playerNetworkServiceProvider.get()
            user = appComponent.userProvider.get()
            analyticsTracker = appComponent.playerPrefsProvider.get()
        }

        // The DAOs come from the database fetched just above, so this step must follow the
        // component lookup.
        assureDeliveryDao = entityDatabase.assureDeliveryItemDao()
        favoritesDao = entityDatabase.favoritesDao()
        user.getJWT(object : IOnGetJWT {
            override fun onGetJWT(jwt: String?) {
                // With a null or empty token the sync is skipped entirely.
                if (jwt.isNullOrEmpty()) {
                    return
                }
                // This scope has no dispatcher, so the sync runs on Dispatchers.Default.
                launch {
                    syncAssureDelivery(params, jwt)
                }
            }
        })

        return true
    }

    /**
     * Returning true asks the scheduler to run the job again if it is stopped early.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        return true
    }

    /**
     * Blocks until the call finishes. execute returns normally even for an error status, so those
     * rows are deleted too; only a throw keeps the rows, by updating them.
     */
    fun executeRequest(dbItems: List<AssureDeliveryItem>, call: Call<*>) {
        try {
            Timber.i("sendRequest url=" + call.request().url())
            call.execute()
            assureDeliveryDao.delete(dbItems)
        }catch (ex: Throwable) {
            assureDeliveryDao.update(dbItems)
        }
    }

    companion object {
        const val ASSURE_DELIVERY_JOB_ID = 101

        /**
         * Checks pending jobs for id 101 so that a repeat call does not replace a waiting job;
         * otherwise it schedules one that needs any network and waits at least 1000 ms.
         */
        fun scheduleAssureDeliveryJob(context: Context) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            var shouldScheduleRefreshEpisode = true
            for (pendingJob in jobScheduler.allPendingJobs) {
                if (pendingJob.id == ASSURE_DELIVERY_JOB_ID) {
                    Timber.i("ASSURE_DELIVERY_JOB_ID already scheduled")
                    shouldScheduleRefreshEpisode = false
                    break
                }
            }
            if (shouldScheduleRefreshEpisode) {
                Timber.i("Schedule AssureDelivery Job")
                val thisJob = ComponentName(context, AssureDeliveryService::class.java)
                val builder = JobInfo.Builder(ASSURE_DELIVERY_JOB_ID, thisJob)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setMinimumLatency(1000)
                jobScheduler.schedule(builder.build())

            }
        }

        fun sendPendingItems(
            service: AssureDeliveryService,
            dbItems: List<AssureDeliveryItem>,
            jwt: String
        ) {
            // count is raised before sending, so an item at count 2 that fails is written back
            // with 3.
            dbItems.forEach {
                it.count++
                when (it.method) {
                    "POST" -> {
                        // The stored contentType and body are reused as they are, and the token
                        // goes in the Authorization header.
                        val requestBody = RequestBody.create(MediaType.parse(it.contentType), it.body)
                        val call = service.networkService.postRequest(jwt, it.url, requestBody)
                        service.executeRequest(listOf(it), call)
                    }
                    "GET" -> {
                        val call = service.networkService.sendPlainUrl(it.url)
                        service.executeRequest(listOf(it), call)
                    }
                    else -> throw UnsupportedOperationException()
                }
            }
        }
    }

    /**
     * The context holds only the supervisor job, so one failed coroutine does not cancel the
     * others.
     */
    override val coroutineContext: CoroutineContext
        get() = supervisorJob
}
