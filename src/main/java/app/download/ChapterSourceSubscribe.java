package app.download;

import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterSourceSubscribe<T> implements g2.b.m<DownloadEntityRecord> {
    public final EpisodeStateHub stateHub;

    /**
     * Stores the emitter on subscribe; a later subscription replaces it.
     */
    @Override
    public final void a(ObservableEmitter<DownloadEntityRecord> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        stateHub.nowPlayingEmitter = emitter;
    }

    public ChapterSourceSubscribe(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
