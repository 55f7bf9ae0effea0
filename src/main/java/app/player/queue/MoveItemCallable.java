/*
 * Moves one item within a typed queue by list index and writes every row back with renumbered
 * positions.
 */
package app.player.queue;

import com.cydario.data.database.entities.PlayQueueItem;

import java.util.List;
import java.util.concurrent.Callable;

public final class MoveItemCallable implements Callable<Boolean> {
    public final QueueRepository queue;

    public final int from;
    public final int to;

    @Override
    public final Boolean call() {
        List<PlayQueueItem> items = queue.dao.getAllSync(queue.type);
        // to is an index into the list after the removal; for example, [A,B,C,D] with from 0 and
        // to 2 becomes [B,C,A,D], and indexes out of range throw.
        items.add(to, items.remove(from));
        queue.normalize(items);
        queue.dao.insertOrUpdate(items);
        return Boolean.TRUE;
    }

    public MoveItemCallable(QueueRepository queueRepository, int from, int to) {
        this.queue = queueRepository;
        this.from = from;
        this.to = to;
    }
}
