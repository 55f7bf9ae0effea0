/*
 * Moves the podcast download folder from a source to a destination folder under the app's files
 * directory, then broadcasts the outcome locally under ACTION_MOVE_FOLDER. onCreate fetches the
 * database before onHandleIntent runs. onHandleIntent checks both folders, trims the source
 * against the downloaded episodes, copies it through copyRecursively, deletes it, and then
 * rewrites the stored download paths. The companion flag isRunning is checked before the copy, on
 * every recursive step and before the delete. The targetFolder field is set before copying so that
 * copy errors can name the destination.
 */
package com.cydario.app.download

import android.app.IntentService
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cydario.app.base.CydarioApplication
import app.di.AppComponentImpl
import com.cydario.data.database.EntityDatabase
import com.cydario.data.database.dao.DownloadItemDao
import com.cydario.data.database.entities.DownloadItem
import app.storage.PodcastStorage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.AppHelpers
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * Action and extra keys for the result broadcast built in sendResult.
 */
const val ACTION_MOVE_FOLDER = "ACTION_MOVE_FOLDER"
const val EXTRA_STATUS = "EXTRA_STATUS"
const val EXTRA_TARGET_FOLDER = "EXTRA_TARGET_FOLDER"
const val EXTRA_STATUS_ERROR = "EXTRA_STATUS_ERROR"

/**
 * Keys that the starting intent must carry, which are read in onHandleIntent.
 */
internal const val EXTRA_SOURCE_FOLDER = "source_folder"
internal const val EXTRA_DESTINATION_FOLDER = "destination_folder"

class CopyStitchedDownloadFolderService : IntentService("CopyStitchedDownloadFolderService") {

    companion object {
        /**
         * Volatile, so a write made on another thread is seen by the worker thread that checks
         * this flag during the copy.
         */
        @JvmField
        @Volatile
        var isRunning = true
    }

    var targetFolder: String? = null
    lateinit var entityDatabase: EntityDatabase

    /**
     * Copies depth-first: it creates each directory and recurses into every child under the same
     * name, and it streams each file in 8 KB chunks; for example, source/a/b.mp3 becomes
     * target/a/b.mp3. An IOException propagates to the catch in onHandleIntent.
     */
    @Throws(IOException::class)
    fun copyRecursively(sourceLocation: File, targetLocation: File) {
        // A halted copy reports status false with the error flag false, which separates
        // cancellation from a failure.
        if (!isRunning) {
            sendResult(false, targetFolder, false)
            stopSelf()
            return
        }
        if (sourceLocation.isDirectory) {
            // The exists check comes first because mkdirs returns false for a folder that is
            // already there.
            if (!targetLocation.exists() && !targetLocation.mkdirs()) {
                throw IOException("Unable to create target folder: ${this.targetFolder}")
            }
            if (!targetLocation.canRead() || !targetLocation.canWrite()) {
                throw IOException("Unable to verify the target folder: ${this.targetFolder}")
            }
            for (child in sourceLocation.list()) {
                copyRecursively(File(sourceLocation, child), File(targetLocation, child))
            }
        } else {
            sourceLocation.inputStream().use { inputStream ->
                targetLocation.outputStream().use { outputStream ->
                    val buf = ByteArray(8192)
                    // read returns -1 at end of stream, and only len bytes are written, so the
                    // last partial chunk is not padded.
                    var len = inputStream.read(buf)
                    while (len != -1) {
                        outputStream.write(buf, 0, len)
                        len = inputStream.read(buf)
                    }
                }
            }
        }
    }

    /**
     * statusOk and errorStatus travel separately: success is (true, false), cancellation is
     * (false, false) and failure is (false, true).
     */
    fun sendResult(statusOk: Boolean, targetFolder: String?, errorStatus: Boolean) {
        val intent = Intent(ACTION_MOVE_FOLDER).apply {
            putExtra(EXTRA_STATUS, statusOk)
            putExtra(EXTRA_TARGET_FOLDER, targetFolder)
            putExtra(EXTRA_STATUS_ERROR, errorStatus)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onCreate() {
        super.onCreate()
        val applicationContext = application as CydarioApplication
        val dependencies = applicationContext.appComponent as AppComponentImpl
        this.entityDatabase = dependencies.databaseProvider.get()
    }

    /**
     * Missing extras leave a folder name null, and that null is passed on to PodcastStorage.
     */
    override fun onHandleIntent(intent: Intent?) {
        val sourceFolder = intent?.extras?.getString(EXTRA_SOURCE_FOLDER)
        val destinationFolder = intent?.extras?.getString(EXTRA_DESTINATION_FOLDER)
        try {
            val path = applicationContext.filesDir.path
            val sourceStorage = PodcastStorage(path, sourceFolder)
            val targetStorage = PodcastStorage(path, destinationFolder)
            // An invalid target is an error, while an invalid source below only switches the saved
            // folder.
            if (!targetStorage.isValid()) {
                Timber.i("handleActionCopyDownloadFolder. Target folder does not exist!")
                sendResult(false, destinationFolder, true)
                stopSelf()
                return
            }
            if (!sourceStorage.isValid()) {
                Timber.i("handleActionCopyDownloadFolder. Source folder does not exist, just change the location!")
                AppHelpers.saveDownloadFolder(targetStorage.path)
                sendResult(true, destinationFolder, false)
                stopSelf()
                return
            }
            // This assignment happens after validation, so only a run that copies sets it.
            targetFolder = destinationFolder
            var time: Long
            time = System.currentTimeMillis()
            val startTime = time
            if (!isRunning) {
                stopSelf()
                return
            }
            // Clean up the source folder against the downloaded episodes before copying it.
            val dependencies = application as CydarioApplication
            // The cleanup runs before the copy, so files that do not match downloaded episodes are
            // never copied.
            AppHelpers.cleanUpDownloads(dependencies.appStore.downloadedEpisodes, sourceStorage.file)
            copyRecursively(sourceStorage.file, targetStorage.file)
            Timber.i("copyDirectoryOneLocationToAnother time= ${System.currentTimeMillis() - time} ms")
            time = System.currentTimeMillis()
            // This check comes after the copy, so a cancelled run keeps the source; a copy that
            // throws also skips the delete.
            if (!isRunning) {
                stopSelf()
                return
            }
            AppHelpers.deleteRecursively(sourceStorage.file)
            Timber.i("deleteDirectoryRecursive time= ${System.currentTimeMillis() - time} ms")
            time = System.currentTimeMillis()
            Timber.i("saveDownloadFolder time= ${System.currentTimeMillis() - time} ms")
            Timber.i("copyDirectoryOneLocationToAnother TOTAL time= ${System.currentTimeMillis() - startTime} ms")
            // Success is broadcast only after the paths are rewritten; an exception in the update
            // reaches the catch, which sends the single, failing result.
            // Update download entities with the changed directory.
            val downloadItemDao: DownloadItemDao? = entityDatabase.downloadItemDao()
            // Replaces every occurrence, case-sensitively; for example, a path "/f/old/s1/e.mp3"
            // with source "/f/old" and target "/f/new" becomes "/f/new/s1/e.mp3".
            fun DownloadItem.replace() {
                filePath = filePath.replace(sourceStorage.path, targetStorage.path, false)
            }
            // The items are updated in one batch, and the folder is saved only when both the DAO
            // and its list are non-null.
            downloadItemDao?.getAllSync()?.apply {
                forEach { it.replace() }
                downloadItemDao.update(this)
                AppHelpers.saveDownloadFolder(targetStorage.path)
            }
            sendResult(true, destinationFolder, false)
            stopSelf()
        } catch (e: Exception) {
            // Any exception, whether from the copy, the cleanup or the DAO, is logged, recorded
            // and reported as (false, true).
            val error = "Error when changing the download folder e: $e"
            Timber.e(error)
            FirebaseCrashlytics.getInstance().recordException(e)
            sendResult(false, destinationFolder, true)
            stopSelf()
        }
    }
}
