/*
 * Runs a batch of maintenance work each time the system starts this JobService, after taking its
 * collaborators from the application's appComponent. Most steps run synchronously inside
 * onStartJob: download cleanup, cache clearing, expired-download and log deletion. Replaying
 * stored ratings and retrying push token registration run asynchronously and are tracked by
 * pendingJobCount. Whichever callback brings the count to zero calls jobFinished. onStartJob
 * returns true only when at least one of those two steps was started.
 */
package com.cydario.app

import android.app.job.JobParameters
import android.app.job.JobService

import com.cydario.app.base.CydarioApplication
import com.cydario.app.repositories.models.EmptyResponse
import com.cydario.data.database.EntityDatabase
import com.cydario.playerphone2.downloads.WifiOnlyDownloadService

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import app.service.ServiceLocator
import app.privacy.PrivacyPolicyRepository
import app.preferences.DownloadRetention
import app.cast.audio.PlayerSettings
import app.cast.audio.SharedPrefsStore
import app.experiments.ExperimentManager
import app.di.AppComponentImpl
import app.velnenex.IntercomRepository
import app.velnenex.SharedRepository
import app.velnenex.ShowRepository
import app.cache.ContentCache
import app.download3.DownloadControl
import app.user.session.ChannelFollowManager

import app.util.AppUtils

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class StartUpService : JobService() {
    /**
     * Collects the subscriptions started in onStartJob.
     */
    val disposables = CompositeDisposable()
    /**
     * Number of tracked asynchronous steps still running. It is raised before each subscribe and
     * lowered in that step's main-thread callback, where reaching zero calls jobFinished.
     */
    @Volatile
    var pendingJobCount = 0

    /**
     * These are assigned at the top of onStartJob, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userManager: ChannelFollowManager
    lateinit var downloadManager: DownloadControl
    lateinit var remoteConfigManager: PrivacyPolicyRepository
    lateinit var showAndEpisodeCache: ContentCache
    lateinit var experimentsManager: ExperimentManager
    lateinit var channelRepository: ShowRepository
    lateinit var entityDatabase: EntityDatabase
    lateinit var intercomRepository: IntercomRepository

    override fun onStartJob(params: JobParameters): Boolean {
        var scheduledJob = false
        val appComponent = (application as CydarioApplication).appComponent
        userManager = appComponent.dependencies.userManager
        downloadManager = appComponent.downloadControl
        remoteConfigManager = appComponent.privacyPolicyRepository
        showAndEpisodeCache = appComponent.contentCacheProvider.get()
        experimentsManager = appComponent.experimentManager
        channelRepository = appComponent.showRepository
        entityDatabase = appComponent.dependencies.entityDatabase
        intercomRepository = IntercomRepository(appComponent.networkService, userManager, appComponent.mainScheduler)

        val downloadedEpisodeEntities = downloadManager.pendingWifiEpisodes
        // The WifiOnlyDownloadService job is scheduled only when pendingWifiEpisodes has entries.
        if (!downloadedEpisodeEntities.isEmpty()) {
            WifiOnlyDownloadService.scheduleJob(this)
        }

        // The flag is cleared in finally, so cleanup runs once per request even if it throws; any
        // exception is only logged to Crashlytics.
        if (PlayerSettings.INSTANCE.cleanDownloads) {
            try {
                try {
                    val downloadedEpisodes = downloadManager.getDownloadedEpisodes()
                    val downloadFolder = AppUtils.getDownloadStorage()
                    AppUtils.cleanUpDownloads(downloadedEpisodes, downloadFolder.file)
                } catch (e: Exception) {
                    with(FirebaseCrashlytics.getInstance()) {
                        log("Download cleanup failed.")
                        recordException(e)
                    }
                }
            } finally {
                PlayerSettings.INSTANCE.cleanDownloads = false
            }
        }

        val settings = PlayerSettings.INSTANCE
        // The remote clear_cache value is read as epoch milliseconds. Example: stored date 1,000
        // and remote 2,000 means the cache is cleared and the stored date becomes now, later than
        // 2,000, so clearing does not repeat until the remote value is raised past it.
        val cacheDate = Date(remoteConfigManager.remoteConfig.getLong("clear_cache"))
        if (Date(settings.lastCacheClearDate).before(cacheDate)) {
            try {
                try {
                    val user = userManager.user
                    showAndEpisodeCache.clearAll()
                    user.synchronizeUser(true)
                } catch (e: Exception) {
                    with(FirebaseCrashlytics.getInstance()) {
                        log("Cache clearing failed.")
                        recordException(e)
                    }
                }
            } finally {
                PlayerSettings.INSTANCE.setLastCacheClearDate(Date())
            }
        }

        val refreshSettings = PlayerSettings.INSTANCE
        // The flag is turned off before the refresh starts, so a refresh that fails or times out
        // is not retried on a later start.
        if (refreshSettings.shouldRefreshChannels) {
            (refreshSettings.store as SharedPrefsStore).putBoolean("key_should_refresh_channels", false)
            val repository = channelRepository
            val myShows = repository.showAndEpisodeCache.getMyShows("")
            val recommendedChannels = repository.recommendationsCache.getRecommendations(Calendar.getInstance()).moduleChildren
            // Refreshes both followed shows and recommended channels, giving up after ten seconds
            val channels = myShows.union(recommendedChannels)
            // Channels are loaded through flatMap and gathered into one list. insertOrUpdate runs
            // only if every load succeeds in time; otherwise onErrorComplete drops the error and
            // nothing is written. This step is not counted in pendingJobCount.
            disposables.add(
                    Observable.fromIterable(channels)
                            .flatMap { channel -> repository.loadChannel(channel.id) }
                            .toList()
                            .timeout(10, TimeUnit.SECONDS)
                            .doOnSuccess { refreshed -> repository.showAndEpisodeCache.channelEntityDao.insertOrUpdate(refreshed) }
                            .ignoreElement()
                            .onErrorComplete()
                            .subscribe()
            )
        }

        val ratings = entityDatabase.ratingsDao().getAllRatings()
        if (ratings.isNotEmpty()) {
            val observables = ArrayList<Completable>()
            for (item in ratings) {
                val showRatingsRepository = userManager.ratingsRepository
                val ratingItemWithCallback = showRatingsRepository.insertRatingForShow(item.userId, item.showId, item.ratingValue, true)
                // onErrorComplete on each insert lets the merged Completable complete even when
                // some inserts fail, so the count is still lowered.
                observables.add(ratingItemWithCallback.onErrorComplete())
            }
            pendingJobCount += 1
            // observeOn puts this decrement on the main thread, the same thread as the push
            // callbacks' decrements.
            disposables.add(Completable.merge(observables).observeOn(AndroidSchedulers.mainThread()).subscribe {
                pendingJobCount -= 1
                if (pendingJobCount == 0) {
                    jobFinished(params, false)
                }
            })
            // deleteAll runs right after subscribe returns, without waiting for the merged inserts
            // to complete.
            entityDatabase.ratingsDao().deleteAll()
            scheduledJob = true
        }

        if (experimentsManager.isPushEnabledForUser(this)) {
            val settingsHandle = ServiceLocator.getHandle("app-settings")
            // The flag is cleared only in the success callback, so after a failed registration it
            // stays set and registration is tried again on a later start.
            if ((settingsHandle as SharedPrefsStore).getBoolean("key_failed_to_set_push_token", false)) {
                val sharedRepo = SharedRepository(application)
                val pushKey = AppUtils.getFirebaseInstanceId()
                pendingJobCount += 1
                disposables.add(sharedRepo.registerPushToken(pushKey).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<EmptyResponse> {
                    userManager.user.setNewEpisodePushEnabledForThisDevice(true)
                    settingsHandle.putBoolean("key_failed_to_set_push_token", false)
                    experimentsManager.refreshExperiments(applicationContext)
                    pendingJobCount -= 1
                    if (pendingJobCount == 0) {
                        jobFinished(params, false)
                    }
                }, Consumer<Throwable> {
                    pendingJobCount -= 1
                    if (pendingJobCount == 0) {
                        jobFinished(params, false)
                    }
                }))
                scheduledJob = true

            }
        }

        val validity = PlayerSettings.INSTANCE.downloadValidity
        // Example: with ordinal 2 the calendar moves back 60 days from now, and that instant goes
        // to deleteOlderEpisodes as epoch milliseconds.
        if (validity != DownloadRetention.NEVER) {
            val cal = java.util.Calendar.getInstance()
            // Retention options after NEVER keep downloads for 30, 60 and 90 days
            when (validity.ordinal) {
                1 -> cal.add(java.util.Calendar.DAY_OF_MONTH, -30)
                2 -> cal.add(java.util.Calendar.DAY_OF_MONTH, -60)
                3 -> cal.add(java.util.Calendar.DAY_OF_MONTH, -90)
            }

            val expireDate = cal.time.time
            downloadManager.deleteOlderEpisodes(expireDate)
        }

        showAndEpisodeCache.cydarioEntityDao.removeInvalidEpisodes()
        // The fetched hash goes to IntercomHashSetter and any error to IntercomHashErrorLogger.
        // This subscription is not counted in pendingJobCount.
        disposables.add(intercomRepository.getIntercomHash().subscribe(IntercomHashSetter, IntercomHashErrorLogger))
        entityDatabase.logItemDao().deleteOldLogs()
        // Returning true tells JobScheduler that work is still running and jobFinished will be
        // called later; false ends the job immediately.
        return scheduledJob
    }

    /**
     * Returning false asks JobScheduler not to reschedule the job when it is stopped early.
     */
    override fun onStopJob(params: JobParameters) = false
}
