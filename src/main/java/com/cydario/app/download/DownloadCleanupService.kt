/*
 * Handles start requests that delete downloaded episodes, chosen by the string extra EXTRA_TYPE:
 * either the episodes the user has played or all of them. Each selected entity is removed through
 * DownloadControl. The download folder is then cleaned against the episodes that remain. Unknown
 * types stop the service at once, and a null intent does nothing.
 */
package com.cydario.app.download

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.cydario.app.base.CydarioApplication
import com.cydario.data.database.entities.CydarioEntity
import app.download3.DownloadControl
import app.util.AppHelpers
import timber.log.Timber

class DownloadCleanupService : Service() {

    companion object {
        const val defaultStartFlags = 0
    }

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Walks from the last index to the first. In the delete-all case the list is
     * downloadedEpisodes itself, so going backwards keeps the lower indices valid if
     * removeDownload shrinks it.
     */
    fun removeEntities(downloadControl: DownloadControl, list: ArrayList<CydarioEntity>) {
        for (i in list.indices.reversed()) {
            val entity = list[i]
            downloadControl.removeDownload(entity)
        }

        // Cleanup files not available in the list.
        val remaining = downloadControl.downloadedEpisodes
        val storage = AppHelpers.getDownloadStorage()
        AppHelpers.cleanUpDownloads(remaining, storage.file)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("DownloadCleanupService.onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.i("DownloadCleanupService.onStartCommand")
        intent?.apply {
            val applicationContext = application as CydarioApplication
            when (getStringExtra("EXTRA_TYPE")) {
                "type-delete-played-episodes" -> {
                    Timber.i("DownloadCleanupService type: TYPE_DELETE_PLAYED_EPISODES")
                    val downloadControl = applicationContext.appStore
                    val user = applicationContext.userManager.user
                    val list = downloadControl.downloadedEpisodes
                    // Played episodes are collected into a separate list, so removal does not
                    // change the list being iterated.
                    val playedEntities = ArrayList<CydarioEntity>()
                    for (entity in list) {
                        // An episode counts as played when getConsumedCydario returns non-null for
                        // it.
                        user.getConsumedCydario(entity.identifiers, entity.publishingDate)?.let { playedEntities.add(entity) }
                    }
                    removeEntities(downloadControl, playedEntities)

                    stopSelf()
                }
                "type-delete-all-episodes" -> {
                    Timber.i("DownloadCleanupService type: TYPE_DELETE_ALL_EPISODES")
                    val downloadControl = applicationContext.appStore
                    val list = downloadControl.downloadedEpisodes
                    // The list passed is the control's own list, not a copy.
                    removeEntities(downloadControl, list)

                    stopSelf()
                }
                else -> stopSelf()
            }
        }
        // START_NOT_STICKY: the system does not restart the service after killing it.
        return START_NOT_STICKY
    }
}
