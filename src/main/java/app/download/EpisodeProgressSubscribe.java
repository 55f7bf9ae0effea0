package app.download;

import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeProgressSubscribe<T> implements g2.b.m<DownloadProgressEvent> {
    public final DownloadRepository holder;

    @Override
    public final void a(ObservableEmitter<DownloadProgressEvent> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        holder.entityEmitter = emitter;
    }

    public EpisodeProgressSubscribe(DownloadRepository downloadRepository) {
        this.holder = downloadRepository;
    }
}
