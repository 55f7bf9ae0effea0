package app.auto.presenter;

import app.player.queue.QueueRepository;

import java.util.concurrent.Callable;

public final class SecondQueryCallable implements Callable {
    public final HomeRepository repository;

    public SecondQueryCallable(HomeRepository homeRepository) {
        this.repository = homeRepository;
    }

    @Override
    public final Object call() {
        // Same as FirstQueryCallable, but reads the queue at index 1.
        QueueRepository queueRepository = this.repository.queues.getQueue(1).repository;
        return queueRepository.dao.getAllSync(queueRepository.queueType);
    }
}
