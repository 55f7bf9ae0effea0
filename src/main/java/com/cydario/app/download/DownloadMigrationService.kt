/*
 * Migrates the user's downloadedAcasts JSON strings into the download repository, all inside
 * onCreate. For each item it remaps downloadState, parses the item into a CydarioEntity, saves it,
 * records its status and writes it to disk as episode.json. It then drops the item from the user's
 * downloads. The service stops itself when the loop ends, without needing any start command.
 */
package com.cydario.app.download

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.cydario.app.base.CydarioApplication
import app.di.AppComponentImpl
import app.service.ServiceLocator
import com.cydario.data.database.entities.CydarioEntity
import app.download.DownloadErrorEvent
import app.download.stats.DownloadLocalSource
import com.cydario.user.User
import app.user.session.ChannelFollowManager
import app.util.AppHelpers
import timber.log.Timber
import org.json.JSONObject
import java.io.File

class DownloadMigrationService : Service() {

    lateinit var downloadRepository: DownloadLocalSource
    lateinit var userManager: ChannelFollowManager

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val appComponent = (application as CydarioApplication).appComponent as AppComponentImpl
        userManager = appComponent.channelFollowManager
        downloadRepository = appComponent.dependencies.downloadRepositoryProvider.get()

        // A cast that assumes the session user is a User, because only a User exposes downloads.
        val user = userManager.user as User
        val downloadsAll = user.downloads
        val list = downloadsAll.downloadedAcasts
        Timber.i("onCreate list.size=${list.size}")
        val time = System.currentTimeMillis()
        list.forEach {
            val model = JSONObject(it)
            // Maps old state 0 to 2 and 1 to 3, and keeps other values; for example,
            // {"downloadState":1} is saved with 3.
            val downloadState: Int = when (val state = model.getInt("downloadState")) {
                0 -> 2
                1 -> 3
                else -> state
            }
            model.put("downloadState", downloadState)
            val json = model.toString()
            // Parsing comes after the rewrite, so the entity and the status update carry the
            // remapped state.
            val entity = ServiceLocator.parseJson(CydarioEntity::class.java, json)
            downloadRepository.saveEntity(entity)
            downloadRepository.updateStatus(DownloadErrorEvent(entity.identifiers, entity.downloadState, null))

            // Also add to disk.
            try {
                // For example, showId "s1" and episodeId "e9" give "s1/e9/episode.json" under
                // AppHelpers.getDownloadFolderPath().
                val folderPath = "${entity.identifiers.showId}/${entity.identifiers.episodeId}"
                val path = AppHelpers.getDownloadFolderPath() + "/$folderPath/episode.json"
                val jsonFile = File(path)
                // The folder is created before the file, since createNewFile does not create
                // parent directories.
                AppHelpers.createDestinationPath(folderPath)
                jsonFile.createNewFile()
                // writeText replaces any content, so an existing file is simply overwritten.
                jsonFile.writeText(json)
            } catch (ignore: Exception) { }

            // Removal uses only the episodeId.
            downloadsAll.removeCydario(entity.identifiers.episodeId)
        }
        Timber.i("onCreate DONE time=${System.currentTimeMillis() - time} ms")

        stopSelf()
    }

}
