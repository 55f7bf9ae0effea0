package app.download;

import io.reactivex.ObservableEmitter;

public final class ErrorSubscribe<T> implements g2.b.m<DownloadErrorEvent> {
    public final DownloadRepository holder;

    @Override
    public final void a(ObservableEmitter<DownloadErrorEvent> emitter) {
        i2.n.b.e.e(emitter, "emitter");
        holder.errorEmitter = emitter;
    }

    public ErrorSubscribe(DownloadRepository downloadRepository) {
        this.holder = downloadRepository;
    }
}
