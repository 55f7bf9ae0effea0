/*
 * Coordinates episode downloads between the UI, the local download records and a background
 * download service. Requests flow from startDownload or downloadEpisode through a
 * storage-permission check into queueDownload, which builds a DownloadRequest and hands it to the
 * service through startDownloadService. The pendingEntity field carries an episode across the
 * asynchronous permission prompt until onPermissionResult resumes it. The download record store,
 * the state repository and the optional bound service are shared by all methods, and removal also
 * pulls the episode out of the player when it is the current one.
 */
package app.download3;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.DownloadItem;
import com.cydario.playerapi.repositories.error.DownloadError;
import com.cydario.playerapi.repositories.error.DownloadErrorType;
import com.cydario.playerphone2.downloads.DownloadService;

import app.playback.PlaybackManager;
import app.core.player.media.download.DownloadRequest;
import app.download.stats.DownloadLocalSource;
import app.cast.audio.PlayerSettings;
import app.download.DownloadRepository;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logging.core.api.AppLog;

import app.util.AppUtils;

import unnamed.DownloadStateListener;
import unnamed.EntityDownloadConsumer;
import unnamed.PlaybackStateListener;

/**
 * The main public entry point for working with downloading episodes.
 * Provides methods for queueing a new download and tracking state changes.
 * @see DownloadService This is a foreground service that is bound to and called by this class
 */
@SuppressLint("CheckResult")
public final class DownloadController implements DownloadControl {

    public final Context context;
    public final DownloadLocalSource downloadRepository;
    public final PlaybackManager playerApi;
    public final IUser user;
    public final DownloadRepository downloadState;
    public final DownloadServiceConnection serviceConnection;
    /**
     * Service instance reached through serviceConnection; it may be null, so every use here checks
     * it first.
     */
    public DownloadService downloadService;
    /**
     * Copy of the episode waiting on the storage permission prompt; cleared by every
     * onPermissionResult call.
     */
    public CydarioEntity pendingEntity;
    public boolean active;

    public DownloadController(Context context, DownloadLocalSource downloadRepository,
                              PlaybackManager playerApi, IUser user) {
        this.context = context;
        this.downloadRepository = downloadRepository;
        this.playerApi = playerApi;
        this.user = user;
        // The controller creates and owns the state repository that getDownloadState hands out to
        // observers.
        this.downloadState = new DownloadRepository();

        AppUtils.initDownloadFolders(context);

        Observable errors = downloadState.errors;
        final DownloadController downloadController = this;
        // Routes download errors, download entity events, now-playing changes and play-state
        // changes to listener objects that each receive this controller.
        errors.subscribe(new DownloadStateListener(2, downloadController),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        downloadState.downloadEntityEvents.subscribe(new DownloadResultListener(downloadController),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        playerApi.state.nowPlaying.subscribe(new EntityDownloadConsumer(1, downloadController),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,  Functions.emptyConsumer());
        playerApi.state.playstate.subscribe(new PlaybackStateListener(5, downloadController),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // One connection object is reused for every bindService call made by startDownloadService.
        serviceConnection = new DownloadServiceConnection(downloadController);
    }

    @Override
    public void removeDownload(CydarioEntity entity) {
        // Works on a copy so the caller's entity is not the object passed to the store, the
        // notifications or the service.
        CydarioEntity cydarioEntity = new CydarioEntity(entity);
        downloadRepository.deleteEpisode(cydarioEntity);
        downloadState.notifyQueued(cydarioEntity);
        // Publishes status 0 for the episode, the same value onPermissionResult treats as not
        // downloaded.
        downloadState.notifyState(
                cydarioEntity.getIdentifiers(), 0);

        // cancel any pending work
        if (downloadService != null) {
            downloadService.cancelDownload(cydarioEntity);
            // Stops the service once the cancelled download was the last work it had.
            if (!downloadService.hasPendingWork()) downloadService.shutdown();
        }

        // if the removed episode is the current one and the play queue has nothing to
        // continue with, replace it with an empty entity
        CydarioEntity currentEntity = playerApi.getCurrentEntity();
        if (currentEntity != null && Objects.equals(currentEntity.getIdentifiers().cydarioId,
                entity.getIdentifiers().cydarioId)) {
            // The play queue only counts when the play-queue setting is checked and the queue
            // holds items; in that case currentEntity is nulled and playback is left alone.
            boolean hasItems = PlayerSettings.INSTANCE.playQueueChecked
                    && playerApi.queueController.hasItems();
            if (hasItems) currentEntity = null;
            if (currentEntity != null) {
                // With nothing to continue with, an empty entity replaces the removed episode both
                // in the emitted state and in the queue controller.
                CydarioEntity evacuee = new CydarioEntity();
                playerApi.state.emitEntity(evacuee);
                playerApi.queueController.playEntity(evacuee, false);
            }
        }
        // Runs whether or not the episode was current, so any loaded media matching its
        // identifiers is dropped.
        playerApi.unloadMatching(cydarioEntity.getIdentifiers());
    }

    @Override
    public void startDownload(Activity activity, CydarioEntity entity, boolean useWifiOnly,
                              boolean forceQueue) {
        // The storage permission exists up to Android 9 (the manifest's maxSdkVersion 28); later
        // versions write the app's own download folders without it and never grant it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Only the entity is kept; useWifiOnly and forceQueue from this call are not carried
            // through the permission prompt.
            pendingEntity = new CydarioEntity(entity);

            // Request code 10 is the value onPermissionResult checks to resume this download.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    10);
        } else {
            // Acts as a toggle: an episode already downloaded or pending is removed instead of
            // queued again.
            if (downloadRepository.isDownloadedOrPending(entity)) removeDownload(entity);
            else queueDownload(entity, useWifiOnly, forceQueue);
        }
    }

    @Override
    public void onPermissionResult(Activity activity, int requestCode) {
        // Results for any other request code are ignored, but pendingEntity is still cleared
        // below.
        if (requestCode == 10) {
            CydarioEntity entity = pendingEntity;

            if (entity != null) {
                if ((ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED)) {
                    if (getDownloadStatus(entity) == 0) {
                        // After a granted permission the episode is queued with forceQueue true,
                        // so the request uses NetworkType.ANY.
                        queueDownload(entity, false, true);
                    } else {
                        removeDownload(entity);
                    }
                } else {
                    // notify listeners of failed download
                    DownloadError error = new DownloadError(
                            DownloadErrorType.PERMISSION_ERROR,
                            -1,
                            null,
                            DownloadRequest.DownloadSource.MANUAL,
                            null);

                    // The error carries the episode's current status and a MANUAL source so
                    // listeners can show the permission failure.
                    downloadState.notifyError(
                            entity.getIdentifiers(),
                            getDownloadStatus(entity),
                            error);
                }
            }
        }
        pendingEntity = null;
    }

    @Override
    public void redownload(Activity activity, CydarioEntity entity) {
        // Deleting the record first lets the toggle in startDownload queue the episode again
        // rather than remove it.
        downloadRepository.deleteEpisode(entity);
        downloadEpisode(activity, entity);
    }

    @Override
    public void queueDownload(CydarioEntity entity, boolean useWifiOnly, boolean forceQueue) {
        // For example useWifiOnly true with forceQueue false gives WIFI_ONLY, while useWifiOnly
        // true with forceQueue true gives ANY.
        CydarioEntity cydarioEntity = new CydarioEntity(entity);
        // A Wi-Fi-only request waits for Wi-Fi unless forceQueue starts it on any network.
        DownloadRequest request = new DownloadRequest(cydarioEntity,
                useWifiOnly && !forceQueue ? DownloadRequest.NetworkType.WIFI_ONLY : DownloadRequest.NetworkType.ANY,
                DownloadRequest.DownloadSource.MANUAL);
        startDownloadService(request);
    }

    @Override
    public void downloadEpisode(Activity activity, CydarioEntity entity) {
        // Manual downloads default to any network without forcing the queue.
        startDownload(activity, entity,  false, false);
    }

    @Override
    public ArrayList<CydarioEntity> getDownloadedEpisodes() {
        return downloadRepository.getDownloadedEpisodes();
    }

    @Override
    public List<DownloadItem> getAllPendingEpisodes() {
        return downloadRepository.getAllPendingEpisodes();
    }

    @Override
    public List<DownloadItem> getPendingWifiEpisodes() {
        return downloadRepository.getPendingWifiEpisodes();
    }

    @Override
    public float getDownloadProgress(CydarioEntity entity) {
        // Reads the field once so the null check and the call use the same service instance;
        // progress stays 0 when no service is bound.
        DownloadService service = downloadService;
        float progress = 0;
        if (service != null) {
            progress = service.getProgress(entity);
        }
        return progress;
    }

    @Override
    public int getDownloadStatus(CydarioEntity entity) {
        return downloadRepository.getDownloadStatus(entity);
    }

    @Override
    public DownloadRepository getDownloadState() {
        return downloadState;
    }

    @Override
    public void startDownloadService(DownloadRequest config) {
        // Folders are initialised again before every start, not only in the constructor.
        AppUtils.initDownloadFolders(context);
        Intent intent = new Intent(context, DownloadService.class);
        // The service reads the request from the "config" extra.
        intent.putExtra("config", config);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppLog.log("starting DownloadService in the foreground", new Object[0]);
            // From Android 8.0 a background start must go through startForegroundService.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        // Binding with BIND_AUTO_CREATE is the step that gives serviceConnection the running
        // service for later cancel and progress calls.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void updateDownloadProgress(int from, int to) {
        downloadRepository.updateDownloadProgress(from, to);
    }

    @Override
    public void deleteOlderEpisodes(long referenceDate) {
        downloadRepository.deleteOlderEpisodes(referenceDate);
    }
}
