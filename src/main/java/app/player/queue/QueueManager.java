/*
 * Wraps one typed part of the play-queue table in a QueueRepository and offers insert, pop,
 * remove, replace, count and lookup operations. isQueued, popAt's lookup, size and removeEntity's
 * delete query the DAO on the calling thread. Inserts, renumbering and replacement are
 * fire-and-forget on the computation scheduler. Every mutation rewrites positions as 0 to n-1 in
 * list order, so popAt(0) finds the head.
 */
package app.player.queue;

import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.PlayQueueItem;

import app.identifiers.Identifiers;

import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
        // n works as in insertItem: -1 appends, and any other value is the target index.
        insertItem(n, new PlayQueueItem(cydarioEntity));
    }

    /**
     * Adds a `PlayQueueItem` to be queued in the PlayQueue
     *
     */
    public void insertItem(int n, PlayQueueItem playQueueItem) {
        QueueRepository queue1 = queue;
        // The subscription is not kept, so callers cannot tell when the insert lands; a failure
        // goes to RxJava's global error handler.
        new ObservableJust<>(playQueueItem)
                    .map(new InsertItemFunction(queue1, n))
                            .subscribeOn(Schedulers.computation())
                                .subscribe();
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
                // Positions are set here by index, and save renumbers them again before writing.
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
        // A null entity counts as not queued.
        if ((cydarioEntity != null)) {

            QueueRepository queue1 = queue;
            Identifiers identifiers = cydarioEntity.getIdentifiers();
            // The match uses episode and show ids within this queue's type, so an entity in the
            // other queue does not count.
            PlayQueueItem item = queue1.dao.findEpisodeWithId(identifiers.episodeId, identifiers.showId, queue1.type);
            if (item != null) {
                return true;
            }
        }

        return false;
    }

    public Flowable<List<PlayQueueItem>> getAllItems() {
        return this.queue.dao.getAll(this.queue.type).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    public CydarioEntity popAt(int n) {
        QueueRepository queueRepository = this.queue;
        CydarioEntity entity = null;
        // A null result, when no row holds position n, makes popAt return null. Otherwise the
        // entity is built from the row straight away, and the delete and renumbering run later;
        // for example, rows 0, 1, 2 become 0 and 1 after popAt(0).
        PlayQueueItem item = queueRepository.dao.findEpisodeWithPosition(n, queueRepository.type);
        if (item != null) {
            DeleteItemFunction deleteItemFunction = new DeleteItemFunction(queueRepository);
            new ObservableJust<>(item).map(deleteItemFunction).subscribeOn(Schedulers.computation()).subscribe();

            entity =  new CydarioEntity(item);
        }

        return entity;

    }

    public boolean removeEntity(CydarioEntity entity) {
        QueueRepository queueRepository = queue;
        String id = entity.getId();
        // The result is true only when exactly one row with this id was deleted, and 0 means the
        // entity was not in this queue.
        boolean z = queueRepository.dao.deleteEpisodeWithId(id, queueRepository.type) == 1;
        SyncAllCallable syncAllCallable = new SyncAllCallable(queueRepository);
        // Renumbering afterwards closes the gap so that positions stay contiguous.
        new ObservableFromCallable<>(syncAllCallable).subscribeOn(Schedulers.computation()).subscribe();
        return z;

    }

    public void setEntities(List<CydarioEntity> entities) {
        List<PlayQueueItem> itemEntities = toItems(entities);
        // Replaces the whole queue asynchronously, and a null list clears it.
        this.queue.save(itemEntities);
    }

    public int size() {
        QueueRepository queueRepository = this.queue;
        return queueRepository.dao.numberOfItems(queueRepository.type);
    }

}
