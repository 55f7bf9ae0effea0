package app.player.queue;

import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.PlayQueueItem;

import app.identifiers.Identifiers;

import g2.b.x.e.e.l0;
import g2.b.x.e.e.t0;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the rows of one queue type in the shared play-queue table.
 */
public class QueueManager {
    
    public QueueRepository queue;

    public QueueManager(EntityDatabase database, int type) {
        queue = new QueueRepository(database, type);
    }

    /**
     * Adds an `CydarioEntity` to be queued in the PlayQueue
     *
     */
    public void addEntity(int n, CydarioEntity cydarioEntity) {
        insertItem(n, new PlayQueueItem(cydarioEntity));
    }

    /**
     * Adds a `PlayQueueItem` to be queued in the PlayQueue
     *
     */
    public void insertItem(int n, PlayQueueItem playQueueItem) {
        // Position -1 appends; other positions must lie within the current size.
        QueueRepository queue1 = queue;
        new t0<>(playQueueItem)
                    .m(new InsertItemFunction(queue1, n))
                            .t(g2.b.z.i.b)
                                .q();
    }

    /**
     * It provides a list of `PlayQueueItem`s given a list of `CydarioEntity`'s from an `EntityQueue`
     *
     */
    public final List<PlayQueueItem> toItems(List<CydarioEntity> entities) {
        ArrayList<PlayQueueItem> result = new ArrayList<>();
        if (entities != null) {
            for (int i = 0; i < entities.size(); i++) {
                CydarioEntity episode = entities.get(i);
                PlayQueueItem epItem = new PlayQueueItem(episode);
                // Positions follow list order starting at 0; a null list gives an empty result.
                epItem.setPosition(i);
                result.add(epItem);
            }
        }
        return result;
    }

    /**
     * Checks if an `CydarioEntity` is already queued in the PlayQueue
     *
     */
    public boolean isQueued(CydarioEntity cydarioEntity) {
        if ((cydarioEntity != null)) {

            QueueRepository queue1 = queue;
            Identifiers identifiers = cydarioEntity.getIdentifiers();
            // Matches on episode and show id within this queue's type only; a null entity is never
            // queued.
            PlayQueueItem item = queue1.dao.findEpisodeWithId(identifiers.episodeId, identifiers.showId, queue1.type);
            if (item != null) {
                return true;
            }
        }

        return false;
    }

    public g2.b.e<List<PlayQueueItem>> getAllItems() {
        return this.queue.dao.getAll(this.queue.type).f(g2.b.z.i.b).a(g2.b.u.a.b.a());
    }

    public CydarioEntity popAt(int n) {
        QueueRepository queueRepository = this.queue;
        CydarioEntity entity = null;
        // Positions equal list indexes after every write, so popAt(0) takes the head. The item is
        // removed and returned as an entity; null when absent.
        PlayQueueItem item = queueRepository.dao.findEpisodeWithPosition(n, queueRepository.type);
        if (item != null) {
            DeleteItemFunction deleteItemFunction = new DeleteItemFunction(queueRepository);
            new t0<>(item).m(deleteItemFunction).t(g2.b.z.i.b).q();

            entity =  new CydarioEntity(item);
        }

        return entity;

    }

    public boolean removeEntity(CydarioEntity entity) {
        QueueRepository queueRepository = queue;
        String id = entity.getId();
        // True only when exactly one row was deleted; the remaining rows are renumbered either
        // way.
        boolean z = queueRepository.dao.deleteEpisodeWithId(id, queueRepository.type) == 1;
        SyncAllCallable syncAllCallable = new SyncAllCallable(queueRepository);
        new l0<>(syncAllCallable).t(g2.b.z.i.b).q();
        return z;

    }

    public void setEntities(List<CydarioEntity> entities) {
        List<PlayQueueItem> itemEntities = toItems(entities);
        // Replaces the whole queue rather than appending.
        this.queue.save(itemEntities);
    }

    public int size() {
        QueueRepository queueRepository = this.queue;
        return queueRepository.dao.numberOfItems(queueRepository.type);
    }

}
