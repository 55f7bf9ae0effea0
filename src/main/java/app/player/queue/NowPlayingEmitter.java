/*
 * Emits the stored now-playing row, if there is one, and then completes; with no stored row the
 * observable completes empty. QueueController uses it at start-up to put that row back into the
 * player.
 */
package app.player.queue;

import com.cydario.data.database.entities.PlayQueueItem;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class NowPlayingEmitter implements ObservableOnSubscribe {
    public final PlayQueueStore queue;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        PlayQueueItem item = queue.dao.getNowPlaying();
        if (item != null) {
            emitter.onNext(item);
        }
        emitter.onComplete();
    }

    public NowPlayingEmitter(PlayQueueStore playQueueStore) {
        this.queue = playQueueStore;
    }
}
