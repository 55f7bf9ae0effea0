/*
 * Deletes one queue row, then reloads the remaining rows of the same type and writes them back
 * with contiguous positions. It returns TRUE for the RxJava map step that runs it on the
 * computation scheduler.
 */
package app.player.queue;

import com.cydario.data.database.entities.PlayQueueItem;

import io.reactivex.functions.Function;
import java.util.List;

public final class DeleteItemFunction implements Function {
    public final QueueRepository queue;

    @Override
    public final Object apply(Object obj) {
        queue.dao.delete((PlayQueueItem) obj);
        List<PlayQueueItem> items = queue.dao.getAllSync(queue.type);
        // For example, after deleting position 1 from rows 0, 1, 2, the other two rows become 0
        // and 1.
        queue.normalize(items);
        queue.dao.insertOrUpdate(items);
        return Boolean.TRUE;
    }

    public DeleteItemFunction(QueueRepository queueRepository) {
        this.queue = queueRepository;
    }
}
