/*
 * Renumbers one queue type after a delete by id: it reloads the rows, sets positions 0 to n-1 in
 * the order getAllSync returns, clears now-playing and writes them back.
 */
package app.player.queue;

import com.cydario.data.database.entities.PlayQueueItem;

import java.util.List;
import java.util.concurrent.Callable;

public final class SyncAllCallable implements Callable<Boolean> {
    public final QueueRepository queue;

    @Override
    public final Boolean call() {
        List<PlayQueueItem> items = queue.dao.getAllSync(queue.type);
        queue.normalize(items);
        queue.dao.insertOrUpdate(items);
        return Boolean.TRUE;
    }

    public SyncAllCallable(QueueRepository queueRepository) {
        this.queue = queueRepository;
    }
}
