/*
 * Hands each new subscriber's emitter to the EpisodeStateHub, so other code can push
 * DownloadEntityRecord items into that observable.
 */
package app.download;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterSourceSubscribe<T> implements ObservableOnSubscribe<DownloadEntityRecord> {
    public final EpisodeStateHub stateHub;

    @Override
    public final void subscribe(ObservableEmitter<DownloadEntityRecord> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Each subscription overwrites the previous emitter; only the latest subscriber receives
        // what is pushed.
        stateHub.nowPlayingEmitter = emitter;
    }

    public ChapterSourceSubscribe(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
