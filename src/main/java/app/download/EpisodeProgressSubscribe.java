package app.download;

import io.reactivex.ObservableEmitter;

public final class EpisodeProgressSubscribe<T> implements g2.b.m<DownloadProgressEvent> {
    public final DownloadRepository holder;

    @Override
    public final void a(ObservableEmitter<DownloadProgressEvent> emitter) {
        i2.n.b.e.e(emitter, "emitter");
        holder.entityEmitter = emitter;
    }

    public EpisodeProgressSubscribe(DownloadRepository downloadRepository) {
        this.holder = downloadRepository;
    }
}
