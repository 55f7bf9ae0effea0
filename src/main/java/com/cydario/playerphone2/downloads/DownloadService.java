/*
 * Runs episode downloads as a foreground service that owns a DownloadManager queue, built in
 * onCreate from app-component objects and a DownloadNotifier. Each start command adds one
 * requested episode to the pending list and subscribes to its fetch. Clients bound through
 * DownloadBinder use the same instance to cancel an episode, read its progress, check for pending
 * work or shut down. Notification-action broadcasts reach the registered receiver, which clears
 * subscriptions and resets episode state on that same queue. All these paths assume onCreate has
 * run, since the queue and notifier are created only there; onDestroy disposes the subscriptions,
 * unregisters the receiver and cancels the notification.
 */
package com.cydario.playerphone2.downloads;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;

import app.service.ServiceLocator;
import app.download.DownloadProgressEvent;
import app.identifiers.Identifiers;
import app.download.DownloadRepository;
import app.core.player.media.download.DownloadRequest;
import app.core.player.media.download.EpisodeDownload;
import app.download.stats.DownloadLocalSource;
import app.download.stats.StitchedEpisodeRepository;
import app.cast.audio.DeviceInfo;
import app.player.PlayerApplication;
import app.di.component.AppComponent;
import app.download3.DownloadController;
import app.download3.DownloadManager;
import app.download3.DownloadNotifier;
import app.download3.DownloadStatusListener;
import app.download3.DownloadSuccessListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;

import unnamed.DownloadErrorConsumer;
import timber.log.Timber;

public final class DownloadService extends Service {
    public StitchedEpisodeRepository playerRepository;
    public DownloadLocalSource downloadRepository;
    public DownloadController downloadManager;
    /**
     * Created in onCreate from the controller's download state, the repositories and the notifier.
     * The receiver and every public method read it without a null check, so none of them may run
     * before onCreate.
     */
    public DownloadManager downloadQueue;
    public DownloadNotifier downloadNotificationManager;
    /**
     * Holds the error-stream subscription added in onCreate. It is disposed in onDestroy, and
     * after that it disposes anything added to it at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    /**
     * Returned from onBind. getService gives a client in the same process this service instance
     * itself, so calls such as cancelDownload run directly on this object.
     */
    public final DownloadBinder binder = new DownloadBinder();

    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.cydario.app.CANCEL_DOWNLOAD".equals(intent.getAction())) {
                DownloadManager queue = downloadQueue;
                EpisodeDownload current = queue.pendingBatch;
                // Cancel the running download if there is one, otherwise drop every queued episode
                if (current != null) {
                    // Clearing the composite, rather than disposing it, stops the running
                    // download's subscriptions but leaves it usable for the next download. The
                    // entity is then reported as queued with state 0 and pendingBatch is nulled.
                    // Unlike cancelDownload, no next download is started here, and batchQueue is
                    // left as it is.
                    queue.downloadSubscriptions.clear();
                    CydarioEntity entity = current.episode.getEntity();
                    queue.episodeDownloadObserver.notifyQueued(entity);
                    queue.episodeDownloadObserver.notifyState(entity.getIdentifiers(), 0);
                    queue.pendingBatch = null;
                } else {
                    // batchSubscriptions holds the fetch subscriptions made in onStartCommand, so
                    // clearing it stops every episode still being resolved before each one is
                    // reset.
                    queue.batchSubscriptions.clear();
                    for (CydarioEntity entity : queue.pendingEpisodes) {
                        queue.episodeDownloadObserver.notifyQueued(entity);
                        queue.episodeDownloadObserver.notifyState(entity.getIdentifiers(), 0);
                    }
                    queue.pendingEpisodes.clear();
                }
            } else if ("com.cydario.app.REMOVE_DOWNLOAD".equals(intent.getAction())) {
                DownloadManager queue = downloadQueue;
                // REMOVE stops both kinds of subscription first. It then resets and empties the
                // running batch, batchQueue and pendingEpisodes in that order, so the queue holds
                // no work afterwards. An entity held in more than one of these places is reported
                // once for each place.
                queue.downloadSubscriptions.clear();
                queue.batchSubscriptions.clear();
                EpisodeDownload current = queue.pendingBatch;
                if (current != null) {
                    CydarioEntity entity = current.episode.getEntity();
                    queue.episodeDownloadObserver.notifyQueued(entity);
                    queue.episodeDownloadObserver.notifyState(entity.getIdentifiers(), 0);
                    queue.pendingBatch = null;
                }
                Iterator<EpisodeDownload> iterator = queue.batchQueue.iterator();
                while (iterator.hasNext()) {
                    CydarioEntity entity = iterator.next().episode.getEntity();
                    queue.episodeDownloadObserver.notifyQueued(entity);
                    queue.episodeDownloadObserver.notifyState(entity.getIdentifiers(), 0);
                }
                queue.batchQueue.clear();
                for (CydarioEntity entity : queue.pendingEpisodes) {
                    queue.episodeDownloadObserver.notifyQueued(entity);
                    queue.episodeDownloadObserver.notifyState(entity.getIdentifiers(), 0);
                }
                queue.pendingEpisodes.clear();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.i("onCreate", new Object[0]);
        AppComponent component = ((PlayerApplication) this.getApplication()).appComponent;
        this.downloadManager = component.playerManagerProvider.get();
        this.playerRepository = component.playerRepositoryProvider.get();
        this.downloadRepository = component.downloadRepositoryProvider.get();
        DownloadRepository downloadState = this.downloadManager.downloadState;
        DownloadNotifier notifier = new DownloadNotifier(this.getApplicationContext(), this.downloadManager.downloadState);
        this.downloadNotificationManager = notifier;
        notifier.lastNotifiedId = 0L;
        Context context = notifier.context;
        // The first notification shows a pending title at 0% on a determinate 0-of-100 bar. Its
        // action fires the notifier's cancel intent, and its delete intent fires when the user
        // dismisses it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CydarioIdDownload")
                .setSmallIcon(R.drawable.ic_download_white_24_px)
                .setWhen(0L)
                .setContentTitle(context.getString(R.string.pending))
                .setContentText("0%")
                .addAction(0, context.getString(R.string.cancel), notifier.pendingIntentCancel)
                .setProgress(100, 0, false)
                .setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setDeleteIntent(notifier.pendingIntentNotificationDelete);
        notifier.notificationBuilder = builder;
        Notification notification = builder.build();
        // Id 12 is shared by this notify call, by startForeground and by the cancel in onDestroy,
        // so all three must stay in step.
        notifier.notificationManager.notify(12, notification);
        Timber.i("starting foreground notification: " + notification);
        this.startForeground(12, notification);
        // Built only after the notifier exists, because the queue takes it. It must also come
        // before the receiver is registered, because the receiver dereferences downloadQueue on
        // every broadcast.
        this.downloadQueue = new DownloadManager(downloadState, this.playerRepository, this.downloadRepository, this.downloadNotificationManager);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cydario.app.CANCEL_DOWNLOAD");
        filter.addAction("com.cydario.app.REMOVE_DOWNLOAD");
        // This registers on the application context because onDestroy unregisters on that same
        // context. Using a different context would make unregisterReceiver throw.
        // From Android 13 a receiver of the app's own broadcasts is registered as not exported;
        // from Android 14 the flag is required.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getApplicationContext().registerReceiver(this.downloadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.getApplicationContext().registerReceiver(this.downloadReceiver, filter);
        }
        // Errors from the download state go to a DownloadStatusListener holding this service. The
        // subscription lives in disposables until onDestroy.
        this.disposables.add(downloadState.errors.subscribe(new DownloadStatusListener<>(this)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
        // The queue's composites are disposed here rather than cleared, so any subscription added
        // to them after destruction is disposed at once.
        this.downloadQueue.downloadSubscriptions.dispose();
        this.downloadQueue.batchSubscriptions.dispose();
        // Once this runs, the cancel and remove actions from the notification no longer reach the
        // queue.
        this.getApplicationContext().unregisterReceiver(this.downloadReceiver);
        DownloadNotifier notifier = this.downloadNotificationManager;
        notifier.notificationManager.cancel(12);
        notifier.disposables.dispose();
        Timber.i("onDestroy", new Object[0]);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.i("onStartCommand", new Object[0]);
        // The start intent must carry a DownloadRequest under "config". If the extra is missing,
        // the config.entity read below throws NullPointerException.
        DownloadRequest config = (DownloadRequest) intent.getParcelableExtra("config");
        Timber.i("config=" + config);
        Timber.i("entity=" + config.entity);
        Timber.i("network=" + config.network);
        Timber.i("source=" + config.source);
        Timber.i("wifi=" + "wifi".equals(((DeviceInfo) ServiceLocator.getSettings()).getNetworkType()));
        DownloadManager queue = this.downloadQueue;
        CydarioEntity entity = config.entity;
        // The entity is marked with progress state 1. When the observer has an entity emitter, a
        // 0.0 progress event is also pushed, so listeners get a zero value before fetching begins.
        queue.episodeDownloadObserver.notifyProgress(entity, 1);
        DownloadRepository observer = queue.episodeDownloadObserver;
        if (observer.entityEmitter != null) {
            observer.entityEmitter.onNext(new DownloadProgressEvent(entity.getIdentifiers(), 0.0F));
        }
        CydarioEntity pending = config.entity;
        queue.pendingEpisodes.add(pending);
        // fetchEpisode resolves the episode: success goes to DownloadSuccessListener with the
        // queue, request and entity, and failure goes to DownloadErrorConsumer. The subscription
        // sits in batchSubscriptions, so a remove broadcast, or a cancel broadcast when no batch
        // is running, stops it.
        queue.batchSubscriptions.add(queue.playerRepository.fetchEpisode(pending, true, true)
                .subscribe(new DownloadSuccessListener<>(queue, config, pending),
                        new DownloadErrorConsumer<>(1, queue, pending, config)));
        // 2 is START_NOT_STICKY: if the process is killed, the system does not restart the service
        // to redeliver this request.
        return 2;
    }

    public final void shutdown() {
        Timber.i("stopService", new Object[0]);
        this.stopForeground(true);
        DownloadController controller = this.downloadManager;
        // The active flag guards the unbind, so a second shutdown does not unbind a connection
        // that is already gone, which would throw IllegalArgumentException. stopForeground(true)
        // above also removes the foreground notification.
        if (controller.active) {
            controller.context.unbindService(controller.serviceConnection);
            controller.active = false;
        }
        this.stopSelf();
    }

    public final boolean hasPendingWork() {
        return this.downloadQueue.hasPendingWork();
    }

    /**
     * Drops the episode's work: the running batch is stopped and the next one started, and queued
     * or still resolving entries are removed.
     */
    public final void cancelDownload(CydarioEntity entity) {
        DownloadManager queue = this.downloadQueue;
        Identifiers identifiers = entity.getIdentifiers();
        EpisodeDownload current = queue.pendingBatch;
        // Every entry whose identifiers equal the episode's is removed, duplicates included. The
        // iterators' remove lets the lists change while they are walked. Unlike the broadcast
        // handlers, no queued or state notifications are sent for the removed entries.
        Iterator<EpisodeDownload> batches = queue.batchQueue.iterator();
        while (batches.hasNext()) {
            if (identifiers.equals(batches.next().episode.getIdentifiers())) {
                batches.remove();
            }
        }
        Iterator<CydarioEntity> pending = queue.pendingEpisodes.iterator();
        while (pending.hasNext()) {
            if (identifiers.equals(pending.next().getIdentifiers())) {
                pending.remove();
            }
        }
        if (current != null && identifiers.equals(current.episode.getIdentifiers())) {
            // The running batch's subscriptions are cleared and downloadNext called only when that
            // batch is this episode, so cancelling a queued episode never interrupts another
            // running download.
            queue.downloadSubscriptions.clear();
            queue.pendingBatch = null;
            queue.downloadNext();
        }
    }

    /**
     * The progress of the episode's running download, 0 when it is not the one running.
     */
    public final float getProgress(CydarioEntity entity) {
        EpisodeDownload current = this.downloadQueue.pendingBatch;
        if (current != null && entity.getIdentifiers().equals(current.episode.getIdentifiers())) {
            // For example, with a running batch for episode A at 0.4, getProgress(A) returns 0.4
            // and getProgress(B) returns 0, even if B is queued.
            return current.progress;
        }
        return 0;
    }
}
