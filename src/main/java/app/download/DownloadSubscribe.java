package app.download;

import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadSubscribe<T> implements g2.b.m<DownloadEntityEvent> {
    public final DownloadRepository holder;

    @Override
    public final void a(ObservableEmitter<DownloadEntityEvent> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        holder.entityEventEmitter = emitter;
    }

    public DownloadSubscribe(DownloadRepository downloadRepository) {
        this.holder = downloadRepository;
    }
}
