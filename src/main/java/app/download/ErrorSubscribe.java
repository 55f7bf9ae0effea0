package app.download;

import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorSubscribe<T> implements g2.b.m<DownloadErrorEvent> {
    public final DownloadRepository holder;

    @Override
    public final void a(ObservableEmitter<DownloadErrorEvent> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        holder.errorEmitter = emitter;
    }

    public ErrorSubscribe(DownloadRepository downloadRepository) {
        this.holder = downloadRepository;
    }
}
