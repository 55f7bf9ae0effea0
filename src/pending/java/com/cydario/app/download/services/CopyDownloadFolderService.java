/*
 * Moves the download folder in the background. startCopy packs the source and target paths into an
 * Intent, and the IntentService worker thread passes them to handleActionCopyDownloadFolder. That
 * method copies the tree recursively, deletes the source, saves the target path through
 * FolderUtils and reports the outcome as a local ACTION_MOVE_FOLDER broadcast. The static
 * copyEnabled flag is the shared cancel switch: it is checked before the copy, on entry to every
 * file and folder during it, and again before deletion, so a cancel never reaches the delete step.
 * Each broadcast carries a success flag, the target path and an error flag.
 */
package com.cydario.app.download.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cydario.app.utils.AppLogger;
import com.cydario.playerapi.utils.FolderUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyDownloadFolderService extends IntentService {

    private static final String logTag = CopyDownloadFolderService.class.getSimpleName();

    private static final String EXTRA_SOURCE = "com.cydario.app.download.services.extra.SOURCE";
    private static final String EXTRA_TARGET = "com.cydario.app.download.services.extra.TARGET";
    public static final String ACTION_MOVE_FOLDER = "ACTION_MOVE_FOLDER";
    private static final String EXTRA_STATUS = "EXTRA_STATUS";
    private static final String EXTRA_TARGET_FOLDER = "EXTRA_TARGET_FOLDER";
    private static final String EXTRA_STATUS_ERROR = "EXTRA_STATUS_ERROR";

    /**
     * Cancel switch shared by every instance. It is public, static and volatile, so a write from
     * another thread is seen by the worker between files. It is reset to true when each move
     * starts, so clearing it only affects a move that is already running.
     */
    public static volatile boolean copyEnabled = true;
    /**
     * Kept so copyRecursively can put the top-level target in the cancel broadcast and in its
     * exception messages.
     */
    private String targetFolder;
    /**
     * Makes a cancelled copy send one cancel broadcast and one stopSelf call, even though every
     * remaining recursive call also sees copyEnabled as false.
     */
    private boolean cancelSent;

    public CopyDownloadFolderService() {
        super("CopyDownloadFolderService");
    }

    /**
     * Starting the service while a move is running queues this request, because IntentService
     * handles intents one at a time on its worker thread.
     */
    public static void startCopy(Context context, String sourceFolder, String targetFolder) {
        Intent intent = new Intent(context, CopyDownloadFolderService.class);
        intent.putExtra(EXTRA_SOURCE, sourceFolder);
        intent.putExtra(EXTRA_TARGET, targetFolder);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored and nothing is broadcast.
        if (intent != null) {
            String sourceFolder = intent.getStringExtra(EXTRA_SOURCE);
            String targetFolder = intent.getStringExtra(EXTRA_TARGET);
            handleActionCopyDownloadFolder(sourceFolder, targetFolder);
        }
    }

    /**
     * Copies the source folder into the target folder, deletes the source folder
     * and saves the target as the new download folder.
     */
    private void handleActionCopyDownloadFolder(String sourceFolder, String targetFolder) {
        // Both flags are reset for each request, so an earlier cancel, or its already-sent notice,
        // does not carry over into this move.
        copyEnabled = true;
        cancelSent = false;
        try {
            AppLogger.debug(logTag, "handleActionCopyDownloadFolder sourceFolder= " + sourceFolder);
            AppLogger.debug(logTag, "handleActionCopyDownloadFolder targetFolder= " + targetFolder);

            // A null or empty path ends the move as an error: status false, error true.
            if (TextUtils.isEmpty(sourceFolder) || TextUtils.isEmpty(targetFolder)) {
                AppLogger.debug(logTag, "handleActionCopyDownloadFolder. Source or target folder does not exist!");

                sendMoveFolderStatus(false, targetFolder, true);
                return;
            }

            this.targetFolder = targetFolder;

            final long startTime = System.currentTimeMillis();

            File source = new File(sourceFolder);
            // A missing source folder is created instead of being treated as an error, so the move
            // goes on with an empty copy. Only a failure to create it is reported.
            if (!source.exists() && !source.mkdirs()) {
                AppLogger.debug(logTag, "handleActionCopyDownloadFolder. Unable to access source folder");
                sendMoveFolderStatus(false, targetFolder, true);
                return;
            }

            File target = new File(targetFolder);
            // A cancel raised before copying starts returns without any broadcast.
            if(!copyEnabled) {
                return;
            }

            // This call also returns normally after a cancel, so the copyEnabled check below is
            // what keeps a cancelled move from deleting the source.
            copyRecursively(source, target);

            final long stopTime = System.currentTimeMillis();
            AppLogger.debug("XXXX", "copyDirectoryOneLocationToAnother time= " + (stopTime - startTime) + " ms");

            final long deleteStartTime = System.currentTimeMillis();

            if(!copyEnabled) {
                return;
            }

            // Deletion is reached only when the whole tree copied without an exception, so a
            // failed copy leaves the source in place.
            FolderUtils.deleteDirectoryRecursive(source);

            final long deleteStopTime = System.currentTimeMillis();
            AppLogger.debug("XXXX", "deleteDirectoryRecursive time= " + (deleteStopTime - deleteStartTime) + " ms");

            final long saveStartTime = System.currentTimeMillis();

            // Saved only after the source is gone. The absolute path is stored even when
            // targetFolder was given as a relative path.
            FolderUtils.saveDownloadFolder(target.getAbsolutePath());

            final long saveStopTime = System.currentTimeMillis();
            AppLogger.debug("XXXX", "saveDownloadFolder time= " + (saveStopTime - saveStartTime) + " ms");
            AppLogger.debug("XXXX", "copyDirectoryOneLocationToAnother TOTAL time= " + (saveStopTime - startTime) + " ms");

            sendMoveFolderStatus(true, targetFolder, false);
        } catch (Exception e) {
            // Any exception, including an IOException from copyRecursively, ends as an error
            // broadcast. Files already copied stay in the target.
            AppLogger.error(logTag, "Error when changing the download folder e: " + e);
            com.c.a.a_2.a(e);
            sendMoveFolderStatus(false, targetFolder, true);
        }
    }

    /**
     * status reports success, and error tells a failure (false/true) apart from a cancel
     * (false/false). LocalBroadcastManager delivers the broadcast only inside this process.
     */
    private void sendMoveFolderStatus(boolean status, String targetFolder, boolean error) {
        Intent statusData = new Intent(ACTION_MOVE_FOLDER);
        statusData.putExtra(EXTRA_STATUS, status);
        statusData.putExtra(EXTRA_TARGET_FOLDER, targetFolder);
        statusData.putExtra(EXTRA_STATUS_ERROR, error);
        LocalBroadcastManager.getInstance(this).sendBroadcast(statusData);
    }

    // If targetLocation does not exist, it will be created.
    private void copyRecursively(File sourceLocation, File targetLocation)
            throws IOException {

        // Checked on entry to every file and folder, so a cancel takes effect at the next entry. A
        // file that is already being copied is finished first.
        if (!copyEnabled) {
            if (!cancelSent) {
                cancelSent = true;
                sendMoveFolderStatus(false, targetFolder, false);
                // stopSelf asks the service to stop, but control still returns up through the
                // remaining recursion to the caller's copyEnabled check.
                stopSelf();
            }
            return;
        }
        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists() && !targetLocation.mkdirs()) {
                throw new IOException("Unable to create target folder: " + targetFolder);
            }
            // Both exception messages name the top-level targetFolder, even when the failing
            // folder is a nested one.
            if (!targetLocation.canRead() || !targetLocation.canWrite()) {
                throw new IOException("Unable to verify the target folder: " + targetFolder);
            }

            String[] children = sourceLocation.list();

            for (int i = 0; i < sourceLocation.listFiles().length; i++) {
                copyRecursively(new File(sourceLocation, children[i]),
                        new File(targetLocation, children[i]));
            }
        } else {

            // A regular file is streamed in 8 KB chunks, and an existing target file is
            // overwritten. Each stream has its own finally block, so the input is still closed if
            // opening the output fails.
            InputStream in = new FileInputStream(sourceLocation);
            try {
                OutputStream out = new FileOutputStream(targetLocation);
                try {
                    // Copy the bits from instream to outstream
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
    }
}
