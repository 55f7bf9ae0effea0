package app.player.queue;

import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.PlayQueueDao;
import com.cydario.data.database.entities.PlayQueueItem;

import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.List;
import io.reactivex.schedulers.Schedulers;

/**
 * type 0 is the now queue and 1 the up-next queue, as QueueController builds them.
 */
public class QueueRepository {
    public int type;
    public PlayQueueDao dao;

    public QueueRepository(EntityDatabase entityDatabase, int n) {
        dao = entityDatabase.playQueueDao();
        type = n;
    }

    public void save(List<PlayQueueItem> items) {
        new ObservableJust<>(items).map(new ReplaceAllFunction(this)).subscribeOn(Schedulers.computation()).subscribe();
    }

    /**
     * Given a list of `PlayQueueItems` it updates the position, the now playing value and the type
     * so that they match the items' index order in the queue.
     *
     */
    public final void normalize(List<PlayQueueItem> items) {
        for (int i = 0; i < items.size(); i++) {
            PlayQueueItem item = items.get(i);
            // Every row written through here gets a position equal to its index and the
            // now-playing flag cleared.
            item.setPosition(i);
            item.setNowPlaying(false);
            item.setType(this.type);
        }
    }

}
