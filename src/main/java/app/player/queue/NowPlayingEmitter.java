package app.player.queue;

import com.cydario.data.database.entities.PlayQueueItem;
import io.reactivex.ObservableEmitter;

public final class NowPlayingEmitter implements g2.b.m {
    public final PlayQueueStore queue;

    @Override
    public final void a(ObservableEmitter emitter) {
        PlayQueueItem item = queue.dao.getNowPlaying();
        // emitter.e is reached only when a now-playing row exists; emitter.a is reached either
        // way.
        if (item != null) {
            emitter.onNext(item);
        }
        emitter.onComplete();
    }

    public NowPlayingEmitter(PlayQueueStore playQueueStore) {
        this.queue = playQueueStore;
    }
}
