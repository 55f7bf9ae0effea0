/*
 * onNext callback for one BatchFile's download; each emission is a Number progress value. Only the
 * batch's main audio file counts, and only when the value exceeds the batch's stored progress. The
 * new value is then stored and, if the observer has an emitter, sent as a DownloadProgressEvent
 * for the episode's identifiers.
 */
package app.download3;

import app.download.DownloadProgressEvent;
import app.download.DownloadRepository;
import app.core.player.media.download.BatchFile;
import app.core.player.media.download.EpisodeDownload;
import app.identifiers.Identifiers;


import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ProgressListener<T> implements Consumer {
    public final BatchFile file;
    public final EpisodeDownload batch;

    @Override
    public void accept(Object p1) {
        // Any Number is accepted and read as a float.
        float progress = ((Number) p1).floatValue();
        EpisodeDownload $this$onProgress$iv = this.batch;
        BatchFile file = this.file;
        Objects.requireNonNull($this$onProgress$iv);
        Intrinsics.checkNotNullParameter(file, "file");
        // Stored progress only grows: after 0.30, a later 0.25 is ignored, and so is progress from
        // any non-main file.
        if (file.mainAudioFile && progress > $this$onProgress$iv.progress) {
            $this$onProgress$iv.progress = progress;
            DownloadRepository observer = $this$onProgress$iv.downloadObserver;
            Identifiers identifiers = $this$onProgress$iv.episode.getIdentifiers();
            Objects.requireNonNull(observer);

            Intrinsics.checkNotNullParameter(identifiers, "identifier");
            // Without an emitter the new value is still stored, but no event is emitted.
            if (null != observer.entityEmitter) {
                DownloadProgressEvent event = new DownloadProgressEvent(identifiers, progress);
                observer.entityEmitter.onNext(event);
            }

            if (progress % 0.1f == 0.0f) {
                Object[] emptyArray = new Object[0];
                Timber.i("progress= " + progress, emptyArray);
            }
        }

    }

    public ProgressListener(BatchFile file, DownloadManager manager, EpisodeDownload batch) {
        this.file = file;
        this.batch = batch;
    }

}
