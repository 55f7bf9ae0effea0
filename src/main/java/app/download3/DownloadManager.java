/*
 * Runs episode downloads one batch at a time. EpisodeDownload batches wait in batchQueue;
 * downloadNext takes the head only while no batch is pending, applies the network rule, posts a
 * progress notification at 0%, records the batch as pending and starts one download per BatchFile.
 * Each file download reports through ProgressListener, DownloadErrorConsumer and
 * BatchCompleteAction; the last completion clears pendingBatch. hasPendingWork lets the caller
 * decide whether to call downloadNext again or stop. pendingEpisodes holds entities still waiting
 * for a batch, which DownloadSuccessListener moves into batchQueue.
 */
package app.download3;

import android.app.NotificationManager;

import com.cydario.data.database.entities.CydarioEntity;

import app.cast.audio.DeviceInfo;
import app.download.DownloadRepository;
import app.core.player.media.download.BatchFile;
import app.core.player.media.download.DownloadRequest;
import app.core.player.media.download.EpisodeDownload;
import app.download.stats.DownloadEpisodeMapper;
import app.download.stats.DownloadLocalSource;
import app.download.stats.StitchedEpisodeRepository;
import app.identifiers.Identifiers;
import app.service.ServiceLocator;

import androidx.core.app.NotificationCompat;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DownloadErrorConsumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public final class DownloadManager {
    /**
     * Receives progress codes through notifyProgress and state codes through notifyState for the
     * episodes this manager handles.
     */
    public final DownloadRepository episodeDownloadObserver;
    public final StitchedEpisodeRepository playerRepository;
    public final DownloadLocalSource downloadRepository;
    public final DownloadNotifier notificationManager;
    /**
     * Holds the subscriptions of the running batch's file downloads; BatchCompleteAction clears it
     * once the last file finishes.
     */
    public final CompositeDisposable downloadSubscriptions;
    public final CompositeDisposable batchSubscriptions;
    /**
     * The batch currently downloading, or null when idle. downloadNext starts nothing while it is
     * set.
     */
    public EpisodeDownload pendingBatch;
    /**
     * First-in, first-out: downloadNext always removes index 0.
     */
    public final ArrayList<EpisodeDownload> batchQueue;
    /**
     * Entities whose batch has not been built yet; they still count as pending work.
     */
    public final ArrayList<CydarioEntity> pendingEpisodes;

    public final void downloadNext() {
        String s = "downloadNextEpisodeIfExist pendingDownloadBatch=" + this.pendingBatch;
        Object[] logArgs = new Object[0];
        Timber.i(s, logArgs);
        // Does nothing when a batch is running or the queue is empty, so extra calls are harmless.
        if (this.pendingBatch == null && this.batchQueue.size() > 0) {
            Object removed = this.batchQueue.remove(0);
            Intrinsics.checkNotNullExpressionValue(removed, "batchQueue.removeAt(0)");
            EpisodeDownload batch = (EpisodeDownload)removed;
            Timber.i("downloadEpisode batch= " + batch);
            DownloadRequest config = batch.config;
            // Downloads restricted to a network type only start on wifi
            boolean networkAllowed;
            if (config.network != DownloadRequest.NetworkType.ANY) {
                Object core = ServiceLocator.getSettings();
                Intrinsics.checkNotNullExpressionValue(core, "Services.getCore()");
                DeviceInfo deviceInfo = (DeviceInfo)core;
                // The device's network type comes from the settings service, cast to DeviceInfo.
                // Comparing from the literal side makes a null network type count as not wifi.
                if ("wifi".equals(deviceInfo.getNetworkType())) {
                    networkAllowed = true;
                } else {
                    networkAllowed = false;
                }
            } else {
                networkAllowed = true;
            }

            if (networkAllowed) {
                // Progress code 1 is reported for the entity as soon as its batch is allowed to
                // start.
                this.episodeDownloadObserver.notifyProgress(config.getEntity(), 1);
                DownloadNotifier notifier = this.notificationManager;
                CydarioEntity entity = batch.episode.getEntity();
                Objects.requireNonNull(notifier);

                Intrinsics.checkNotNullParameter(entity, "cydarioEntity");
                notifier.downloadEntity = entity;
                // Each batch resets the notifier to its entity with lastNotifiedId 0. The
                // notification then shows the entity name, "0%" and a determinate bar at 0 of 100.
                notifier.lastNotifiedId = 0L;
                NotificationCompat.Builder builder = notifier.notificationBuilder;
                if (null == builder) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationBuilder");
                    throw null;
                }

                builder.setContentTitle(entity.getName());
                builder.setContentText("0%");
                builder.setProgress(100, 0, false);
                NotificationManager systemNotificationManager = notifier.notificationManager;
                NotificationCompat.Builder currentBuilder = notifier.notificationBuilder;
                if (null == currentBuilder) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationBuilder");
                    throw null;
                }

                // Every batch posts under id 12, so each new batch replaces the previous batch's
                // notification instead of adding one.
                systemNotificationManager.notify(12, currentBuilder.build());

                // Set before any file subscribes, so a downloadNext call during the batch returns
                // without starting another one.
                this.pendingBatch = batch;

                for (BatchFile file : batch.batchFiles) {
                    String message = "Sending: " + file.source;
                    Object[] args = new Object[0];
                    Timber.i(message, args);
                    CompositeDisposable subscriptions = this.downloadSubscriptions;
                    DownloadLocalSource repository = this.downloadRepository;
                    String url = file.source;
                    String fileName = file.fileName;
                    Intrinsics.checkNotNullParameter(fileName, "fileName");
                    // The destination is the download folder, then the batch's directory, then the
                    // file name. For example, directory "ep1" and file "a.mp3" become the folder
                    // plus "/ep1/a.mp3".
                    File directory = new File(app.util.AppHelpers.getDownloadFolderPath() + "/" + batch.directory);
                    File destinationFile = new File(directory, fileName);
                    DownloadRequest request = batch.config;
                    Objects.requireNonNull(repository);
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intrinsics.checkNotNullParameter(destinationFile, "destinationFile");
                    Intrinsics.checkNotNullParameter(request, "config");
                    // The fetch subscribes on the io scheduler. Each emission passes through
                    // DownloadEpisodeMapper with the destination, config and url, and results are
                    // delivered on the repository's mainThread scheduler.
                    Observable observable = repository
                            .networkService
                            .downloadFileByUrl(url)
                            .subscribeOn(Schedulers.io())
                            .flatMap(new DownloadEpisodeMapper<>(repository, destinationFile, request, url))
                            .observeOn(repository.mainThread);
                    Intrinsics.checkNotNullExpressionValue(observable, "networkService.downloadF…   .observeOn(mainThread)");
                    // The callbacks map to onNext (progress), onError, onComplete and an empty
                    // onSubscribe. All of them share this file, this manager and this batch.
                    subscriptions.add(observable
                            .subscribe(new ProgressListener<>(file, this, batch),
                                    new DownloadErrorConsumer<>(0, file, this, batch),
                                    new BatchCompleteAction(file, this, batch),
                                    Functions.emptyConsumer())
                    );
                }

            } else {
                // The skipped batch is already removed from the queue. Recursing first tries the
                // next queued batch, and may reach further batches, before state 4 is reported for
                // this one.
                this.downloadNext();
                this.episodeDownloadObserver.notifyProgress(config.getEntity(), 4);
                DownloadRepository observer = this.episodeDownloadObserver;
                Identifiers identifiers = config.getEntity().getIdentifiers();
                Intrinsics.checkNotNullExpressionValue(identifiers, "config.entity.identifiers");
                observer.notifyState(identifiers, 4);
            }

        }

    }

    /**
     * True while a batch runs, any batch is queued, or any entity still awaits its batch.
     */
    public final boolean hasPendingWork() {
        boolean pending;
        if (this.pendingBatch != null || this.batchQueue.size() > 0 || this.pendingEpisodes.size() > 0) {
            pending = true;
        } else {
            pending = false;
        }

        return pending;
    }

    /**
     * Both queues start empty and pendingBatch starts null, so the first downloadNext call can
     * start a batch.
     */
    public DownloadManager(DownloadRepository episodeDownloadObserver, StitchedEpisodeRepository playerRepository, DownloadLocalSource downloadRepository, DownloadNotifier notificationManager) {
        super();
        Intrinsics.checkNotNullParameter(episodeDownloadObserver, "episodeDownloadObserver");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        Intrinsics.checkNotNullParameter(downloadRepository, "downloadRepository");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        this.episodeDownloadObserver = episodeDownloadObserver;
        this.playerRepository = playerRepository;
        this.downloadRepository = downloadRepository;
        this.notificationManager = notificationManager;
        this.downloadSubscriptions = new CompositeDisposable();
        this.batchSubscriptions = new CompositeDisposable();
        this.batchQueue = new ArrayList<>();
        this.pendingEpisodes = new ArrayList<>();
    }
}
