/*
 * Inserts one item into a typed queue and writes the whole queue back so that positions run from 0
 * to n-1 again. QueueManager.insertItem runs it as a map step on the computation scheduler.
 */
package app.player.queue;

import com.cydario.data.database.entities.PlayQueueItem;

import io.reactivex.functions.Function;
import java.util.List;

public final class InsertItemFunction implements Function {
    public final int position;
    public final QueueRepository queue;

    @Override
    public final Object apply(Object obj) {
        int n;
        PlayQueueItem asset = (PlayQueueItem) obj;
        int m = queue.type;
        asset.setType(m);
        List<PlayQueueItem> items = queue.dao.getAllSync(queue.type);
        n = position;
        // A position of -1 appends, and any other position must lie between 0 and size. For
        // example, [X,Y,Z] with position 1 becomes [X,new,Y,Z], numbered 0 to 3.
        if (n == -1) {
            items.add(asset);
        } else {
            items.add(n, asset);
        }
        queue.normalize(items);
        queue.dao.insertOrUpdate(items);
        // A non-null value is needed because an RxJava 2 map step may not return null.
        return Boolean.TRUE;
    }

    public InsertItemFunction(QueueRepository queueRepository, int n) {
        this.queue = queueRepository;
        this.position = n;
    }
}
