/*
 * Replaces every row of one queue type with the given list, numbered 0 to n-1 with the now-playing
 * flag cleared. The items passed in are changed in place.
 */
package app.player.queue;

import com.cydario.data.database.entities.PlayQueueItem;

import io.reactivex.functions.Function;
import java.util.List;

public final class ReplaceAllFunction implements Function {
    public final QueueRepository queue;

    @Override
    public final Object apply(Object obj) {
        List<PlayQueueItem> items = (List) obj;
        // Deleting first makes rows that are not in the new list disappear instead of staying
        // behind.
        queue.dao.deleteAll(queue.type);
        queue.normalize(items);
        queue.dao.insertOrUpdate(items);
        return Boolean.TRUE;
    }

    public ReplaceAllFunction(QueueRepository queueRepository) {
        this.queue = queueRepository;
    }
}
