package app.player.viewmodel;

import com.cydario.data.database.entities.PlayQueueItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared INSTANCE. invoke() returns a new one-shot queue item holder on every call.
 */
public final class QueueItemEventInit extends Lambda<SingleEventLiveData<PlayQueueItem>> implements Function0<SingleEventLiveData<PlayQueueItem>> {
   public static final QueueItemEventInit INSTANCE = new QueueItemEventInit();

   @Override
   public SingleEventLiveData<PlayQueueItem> invoke() {
      return new SingleEventLiveData<>();
   }

   public QueueItemEventInit() {
      super(0);
   }
}
