package app.download;

import io.reactivex.ObservableEmitter;

public final class ChapterSourceSubscribe<T> implements g2.b.m<DownloadEntityRecord> {
    public final EpisodeStateHub stateHub;

    /**
     * Stores the emitter on subscribe; a later subscription replaces it.
     */
    @Override
    public final void a(ObservableEmitter<DownloadEntityRecord> emitter) {
        i2.n.b.e.e(emitter, "emitter");
        stateHub.nowPlayingEmitter = emitter;
    }

    public ChapterSourceSubscribe(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
