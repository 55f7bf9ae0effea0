/*
 * Stores an entity as the single now-playing row and emits the row it displaced. When the current
 * row equals the new item, the table is left alone and nothing is emitted. When no row is stored,
 * the new one is inserted and nothing is emitted.
 */
package app.player.queue;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.PlayQueueItem;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SetNowPlayingOnSubscribe implements ObservableOnSubscribe {
    public final PlayQueueStore queue;

    public final CydarioEntity entity;

    public SetNowPlayingOnSubscribe(PlayQueueStore playQueueStore, CydarioEntity cydarioEntity) {
        this.queue = playQueueStore;
        this.entity = cydarioEntity;
    }


    @Override
    public final void subscribe(ObservableEmitter emitter) {
        CydarioEntity entity = this.entity;
        PlayQueueItem queueItem = new PlayQueueItem(entity);
        queueItem.setNowPlaying(true);
        PlayQueueItem currentNowPlaying = this.queue.dao.getNowPlaying();
        PlayQueueItem removedItem = null;
        // equals returns false for a null current row, so an empty table still gets the insert.
        if (!queueItem.equals(currentNowPlaying)) {
            this.queue.dao.deleteNowPlaying();
            this.queue.dao.insert(queueItem);
            removedItem = currentNowPlaying;
        }
        if (removedItem != null) {
            // The flag is cleared because the displaced item goes back into a queue rather than
            // the now-playing slot.
            removedItem.setNowPlaying(false);
            emitter.onNext(removedItem);
        }
        emitter.onComplete();
    }

}
