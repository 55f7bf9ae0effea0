/*
 * Subscribe callback for DownloadRepository's downloadEntityEvents stream: it publishes the
 * emitter so notifyProgress and notifyQueued can push DownloadEntityEvent items, and each call
 * replaces the previous emitter.
 */
package app.download;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadSubscribe<T> implements ObservableOnSubscribe<DownloadEntityEvent> {
    public final DownloadRepository holder;

    @Override
    public final void subscribe(ObservableEmitter<DownloadEntityEvent> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        holder.entityEventEmitter = emitter;
    }

    public DownloadSubscribe(DownloadRepository downloadRepository) {
        this.holder = downloadRepository;
    }
}
