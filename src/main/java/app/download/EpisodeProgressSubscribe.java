/*
 * Subscribe callback for DownloadRepository's entityEvents stream; it stores the
 * DownloadProgressEvent emitter on the repository and replaces any earlier one.
 */
package app.download;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeProgressSubscribe<T> implements ObservableOnSubscribe<DownloadProgressEvent> {
    public final DownloadRepository holder;

    @Override
    public final void subscribe(ObservableEmitter<DownloadProgressEvent> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        holder.entityEmitter = emitter;
    }

    public EpisodeProgressSubscribe(DownloadRepository downloadRepository) {
        this.holder = downloadRepository;
    }
}
