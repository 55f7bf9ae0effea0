package app.player.viewmodel;

import com.cydario.data.database.entities.PlayQueueItem;

/**
 * Stateless shared INSTANCE. a() returns a new one-shot queue item holder on every call.
 */
public final class QueueItemEventInit extends i2.n.b.f implements i2.n.a.a<SingleEventLiveData<PlayQueueItem>> {
   public static final QueueItemEventInit INSTANCE = new QueueItemEventInit();

   @Override
   public SingleEventLiveData<PlayQueueItem> a() {
      return new SingleEventLiveData<>();
   }

   public QueueItemEventInit() {
      super(0);
   }
}
