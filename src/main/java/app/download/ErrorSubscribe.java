/*
 * Subscribe callback for DownloadRepository's errors stream; storing the emitter lets notifyError
 * deliver DownloadErrorEvent items, and each new subscription replaces it.
 */
package app.download;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorSubscribe<T> implements ObservableOnSubscribe<DownloadErrorEvent> {
    public final DownloadRepository holder;

    @Override
    public final void subscribe(ObservableEmitter<DownloadErrorEvent> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        holder.errorEmitter = emitter;
    }

    public ErrorSubscribe(DownloadRepository downloadRepository) {
        this.holder = downloadRepository;
    }
}
