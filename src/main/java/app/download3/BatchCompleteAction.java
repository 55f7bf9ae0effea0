/*
 * Completion callback for one file of an episode download batch. It removes that file from the
 * EpisodeDownload; if the file was the main audio, it marks the batch complete and fires the
 * episode's ad events. When no files remain, it frees the DownloadManager for the next batch and
 * reports a final state for the episode.
 */
package app.download3;

import app.core.player.media.download.BatchFile;
import app.core.player.media.download.EpisodeDownload;

import io.reactivex.functions.Action;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class BatchCompleteAction implements Action {
    public final BatchFile file;
    public final DownloadManager manager;
    public final EpisodeDownload batch;

    @Override
    public final void run() {
        String indent = "BatchFile COMPLETE url: " + this.file.source;
        Object[] emptyArray = new Object[0];
        Timber.i(indent, emptyArray);
        DownloadManager manager = this.manager;
        EpisodeDownload batch = this.batch;
        BatchFile file = this.file;
        Objects.requireNonNull(manager);
        Objects.requireNonNull(batch);
        Intrinsics.checkNotNullParameter(file, "file");
        // The batch's file list shrinks by one per completed file; the empty check below relies on
        // this removal.
        batch.batchFiles.remove(file);
        if (file.mainAudioFile) {
            batch.complete = true;
            batch.episode.triggerAllAdEvents();
        }

        if (batch.batchFiles.size() == 0) {
            // Clearing pendingBatch lets the manager's next downloadNext call start a queued
            // batch.
            manager.pendingBatch = null;
            // clear() disposes every per-file subscription of the finished batch and leaves the
            // container reusable.
            manager.downloadSubscriptions.clear();
            // Reports 2 when the batch is fully cached and 3 when it is not, for example when some
            // non-main file did not end up cached.
            int state = batch.isFullyCached() ? 2 : 3;
            manager.episodeDownloadObserver.notifyState(batch.episode.getIdentifiers(), state);
        }
    }

    public BatchCompleteAction(BatchFile file, DownloadManager manager, EpisodeDownload batch) {
        this.file = file;
        this.manager = manager;
        this.batch = batch;
    }

}
