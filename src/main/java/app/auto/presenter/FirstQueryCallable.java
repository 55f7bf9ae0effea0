/*
 * Deferred read that, when called, synchronously loads from the DAO all rows for the type of the
 * controller's first queue, index 0.
 */
package app.auto.presenter;

import app.player.queue.QueueRepository;

import java.util.concurrent.Callable;

public final class FirstQueryCallable implements Callable {
    public final SdlMediaController repository;

    public FirstQueryCallable(SdlMediaController homeRepository) {
        this.repository = homeRepository;
    }

    @Override
    public final Object call() {
        QueueRepository queueRepository = this.repository.imageCache.queueAt(0).queue;
        return queueRepository.dao.getAllSync(queueRepository.type);
    }
}
