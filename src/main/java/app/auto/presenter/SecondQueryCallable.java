/*
 * Deferred read that, when called, synchronously loads from the DAO all rows for the type of the
 * controller's second queue, index 1.
 */
package app.auto.presenter;

import app.player.queue.QueueRepository;

import java.util.concurrent.Callable;

public final class SecondQueryCallable implements Callable {
    public final SdlMediaController repository;

    public SecondQueryCallable(SdlMediaController homeRepository) {
        this.repository = homeRepository;
    }

    @Override
    public final Object call() {
        QueueRepository queueRepository = this.repository.imageCache.queueAt(1).queue;
        return queueRepository.dao.getAllSync(queueRepository.type);
    }
}
