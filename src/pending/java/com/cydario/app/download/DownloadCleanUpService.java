/*
 * Deletes downloaded episodes on request, either all of them or only those the current user has
 * consumed. The two static helpers start it with a type string under one extra key. onStartCommand
 * switches on that string, picks the entities from the application's download manager and deletes
 * them. It then hands what remains and the download folder to the folder clean-up, and stops
 * itself.
 */
package com.cydario.app.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.logging.Logger;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.storage.DownloadFolderUtils;
import com.cydario.playerphone2.downloads.DownloadManager;

import java.util.ArrayList;

public class DownloadCleanUpService extends Service {

    /**
     * Any other value under EXTRA_TYPE falls to the default branch, which only stops the service.
     */
    private static final String TYPE_DELETE_ALL_EPISODES = "type-delete-all-episodes";
    private static final String TYPE_DELETE_PLAYED_EPISODES = "type-delete-played-episodes";
    @NonNull
    private static final String EXTRA_TYPE = "EXTRA_TYPE";

    @NonNull
    private final static String logTag = DownloadCleanUpService.class.getSimpleName();

    public static void startDeletePlayedEpisodes(Context context) {
        Intent service = new Intent(context, DownloadCleanUpService.class);
        service.putExtra(EXTRA_TYPE, TYPE_DELETE_PLAYED_EPISODES);
        context.startService(service);
    }

    public static void startDeleteAllEpisodes(Context context) {
        Intent service = new Intent(context, DownloadCleanUpService.class);
        service.putExtra(EXTRA_TYPE, TYPE_DELETE_ALL_EPISODES);
        context.startService(service);
    }

    /**
     * The service is started, never bound, so no binder is returned.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * This runs on the main thread, so selection and deletion finish before it returns.
     * START_NOT_STICKY keeps the system from restarting the service after its process is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(logTag, "DownloadCleanUpService.onStartCommand");
        if (intent != null) {
            CydarioApplication cydarioApplication = (CydarioApplication) getApplication();
            switch (intent.getStringExtra(EXTRA_TYPE)) {
                case TYPE_DELETE_PLAYED_EPISODES:
                    Logger.debug(logTag, "DownloadCleanUpService type: TYPE_DELETE_PLAYED_EPISODES");
                    DownloadManager downloadManager = cydarioApplication.downloadManager;
                    IUser accountManager = cydarioApplication.userManager.user;

                    // An entity counts as played when the user returns a non-null consumed record
                    // for its identifiers. For example, three downloads with records for two of
                    // them give two to delete.
                    final ArrayList<CydarioEntity> allEntities = downloadManager.getDownloadedEntities();
                    final ArrayList<CydarioEntity> entities = new ArrayList<>();
                    for (CydarioEntity entity : allEntities) {
                        if (accountManager.getConsumedCydario(entity.getIdentifiers()) != null) {
                            entities.add(entity);
                        }
                    }
                    deleteEntities(downloadManager, entities);
                    stopSelf();
                    break;
                case TYPE_DELETE_ALL_EPISODES:
                    Logger.debug(logTag, "DownloadCleanUpService type: TYPE_DELETE_ALL_EPISODES");
                    downloadManager = cydarioApplication.downloadManager;
                    deleteEntities(downloadManager, downloadManager.getDownloadedEntities());
                    stopSelf();
                    break;
                default:
                    stopSelf();
                    break;
            }
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(logTag, "DownloadCleanUpService.onDestroy");
    }

    /**
     * Walks from the last index to the first, so if deleteDownload removes entries from this same
     * list, the indices still to visit stay valid.
     */
    private static void deleteEntities(DownloadManager downloadManager, ArrayList<CydarioEntity> entities) {
        for (int i = entities.size() - 1; i >= 0; i--) {
            downloadManager.deleteDownload(entities.get(i));
        }
        // Reads the downloads again after deleting, so the folder clean-up sees only those that
        // remain.
        DownloadFolderUtils.cleanUpFolder(downloadManager.getDownloadedEntities(), DownloadFolderUtils.getDownloadFolder().file);
    }
}
