package com.cydario.app.download;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.util.AppLogger;
import app.util.AppUtils;
import app.storage.PodcastStorage;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Service to execute a copy then delete files from one storage folder to another.
 */
public class CopyDownloadFolderService extends IntentService {

    /**
     * Boolean to be used if we want to prematurely break out of copying files from one location to another.
     */
    public volatile static boolean shouldContinue = true;

    /**
     * Intent extra keys read in onHandleIntent; both hold folder names resolved under the app's
     * files directory.
     */
    private final static String EXTRA_SOURCE_FOLDER =
            "com.cydario.app.download.services.extra.SOURCE";
    private final static String EXTRA_TARGET_FOLDER =
            "com.cydario.app.download.services.extra.TARGET";

    private final static String logTag = CopyDownloadFolderService.class.getSimpleName();

    /**
     * Set only once both folders are known to exist, so copyRecursively can name the target in its
     * error messages and cancel broadcast.
     */
    private String targetFolder;

    /**
     * Set once the cancel result has been sent for the current request, so it is sent only once.
     */
    private boolean cancelReported;

    public CopyDownloadFolderService() {
        super("CopyDownloadFolderService");
    }

    /**
     * Steps run in a fixed order: check the target, check the source, clean up, copy, delete the
     * source, then save the new location. A null intent does nothing and sends no broadcast.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String sourceFolder = intent.getStringExtra(EXTRA_SOURCE_FOLDER);
            final String targetFolder = intent.getStringExtra(EXTRA_TARGET_FOLDER);
            // Reset for every request, so a cancel from an earlier move does not stop this one.
            shouldContinue = true;

            try {
                AppLogger.debug(logTag, "handleActionCopyDownloadFolder sourceFolder= " + sourceFolder);
                AppLogger.debug(logTag, "handleActionCopyDownloadFolder targetFolder= " + targetFolder);

                String rootPath = getApplicationContext().getFilesDir().getPath();
                PodcastStorage sourceFolderHelper = new PodcastStorage(rootPath, sourceFolder);
                PodcastStorage targetFolderHelper = new PodcastStorage(rootPath, targetFolder);

                // Double check if target folder does exist
                if (!targetFolderHelper.isValid()) {
                    AppLogger.debug(logTag, "handleActionCopyDownloadFolder. Target folder does not exist!");

                    // A missing target is reported as a failure with the error flag; nothing is
                    // copied or saved.
                    broadcastMoveResult(false, targetFolder, true);
                    return;
                }

                // Before attempting anything, double check if source does not exist
                if (!sourceFolderHelper.isValid()) {
                    AppLogger.debug(logTag, "handleActionCopyDownloadFolder. Source folder does not exist, just change the location!");

                    // If not just update the folder location
                    AppUtils.saveDownloadFolder(targetFolderHelper.path);

                    // With no source folder there is nothing to move, so only the stored location
                    // changes and success is reported.
                    broadcastMoveResult(true, targetFolder, false);
                    return;
                }

                this.targetFolder = targetFolder;
                cancelReported = false;

                long time = System.currentTimeMillis();
                final long startTime = time;

                // If the process has been cancelled, exit
                if (!shouldContinue) {
                    // Returns without any broadcast.
                    return;
                }

                final File downloadFolder = sourceFolderHelper.file;
                // Runs on the source folder before anything is copied.
                AppUtils.cleanUpDownloads(((CydarioApplication) getApplication()).appStore.getDownloadedEpisodes(), downloadFolder);

                // First copy all the files
                copyRecursively(sourceFolderHelper.file, targetFolderHelper.file);

                AppLogger.debug(logTag, "copyDirectoryOneLocationToAnother time= " + (System.currentTimeMillis() - time) + " ms");

                // Reset so each log line times one step only.
                time = System.currentTimeMillis();

                // If the process has been cancelled, exit
                if (!shouldContinue) {
                    // Cancelling here keeps the source and the old stored location, so the saved
                    // folder still points at complete files.
                    return;
                }

                // Then delete the source folder recursively
                AppUtils.deleteRecursively(sourceFolderHelper.file);

                AppLogger.debug(logTag, "deleteDirectoryRecursive time= " + (System.currentTimeMillis() - time) + " ms");

                time = System.currentTimeMillis();

                // And finally save the new download folder
                AppUtils.saveDownloadFolder(targetFolderHelper.path);

                AppLogger.debug(logTag, "saveDownloadFolder time= " + (System.currentTimeMillis() - time) + " ms");

                AppLogger.debug(logTag, "copyDirectoryOneLocationToAnother TOTAL time= " + (System.currentTimeMillis() - startTime) + " ms");

                broadcastMoveResult(true, targetFolder, false);
            } catch (Exception e) {
                AppLogger.error(logTag, "Error when changing the download folder e: " + e);
                Crashlytics.logException(e);

                broadcastMoveResult(false, targetFolder, true);
            }

            return;
        }
    }

    /**
     * Sends a local broadcast inside the app. status means the move finished; error separates a
     * failure from a cancel, which is sent as status false with error false.
     */
    private void broadcastMoveResult(boolean status, String targetFolder, boolean error) {
        Intent localIntent = new Intent("ACTION_MOVE_FOLDER");
        localIntent.putExtra("EXTRA_STATUS", status);
        localIntent.putExtra("EXTRA_TARGET_FOLDER", targetFolder);
        localIntent.putExtra("EXTRA_STATUS_ERROR", error);
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
    }

    /**
     * Depth-first copy. The cancel flag is checked before every file and directory, so a cancel
     * takes effect between entries, never in the middle of a file.
     */
    private void copyRecursively(File sourceLocation, File targetLocation)
            throws IOException {

        if (!shouldContinue) {
            if (!cancelReported) {
                cancelReported = true;
                broadcastMoveResult(false, targetFolder, false);
                stopSelf();
            }
            return;
        }

        if (sourceLocation.isDirectory()) {
            // If a directory first create it
            if (!targetLocation.exists() && !targetLocation.mkdirs()) {
                throw new IOException("Unable to create target folder: " + targetFolder);
            }

            // And double check for read and write permissions
            if (!targetLocation.canRead() || !targetLocation.canWrite()) {
                throw new IOException("Unable to verify the target folder: " + targetFolder);
            }

            // Then for each file within the directory do the same steps
            String[] children = sourceLocation.list();
            for (String aChildren : children) {
                copyRecursively(new File(sourceLocation, aChildren),
                        new File(targetLocation, aChildren));
            }
        } else {
            // If a file, just copy it
            copyFile(sourceLocation, targetLocation);
        }
    }

    /**
     * Copies in 8 KB chunks (1024 * 8 = 8192 bytes) and truncates any existing target file first.
     */
    private void copyFile(File sourceFile, File targetFile) throws IOException {
        FileInputStream inputStream = new FileInputStream(sourceFile);
        try {
            FileOutputStream outputStream = new FileOutputStream(targetFile);
            try {
                byte[] buffer = new byte[1024 * 8];
                int length;

                // read returns -1 at the end of the file, which ends the loop.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }
}
