package app.player.viewmodel;

/**
 * Stateless shared INSTANCE. invoke() returns a new one-shot removal holder per call.
 */
public final class RemovedEventInit extends kotlin.jvm.internal.Lambda<SingleEventLiveData<PlayQueueViewModel.RemovedItem>> implements kotlin.jvm.functions.Function0<SingleEventLiveData<PlayQueueViewModel.RemovedItem>> {
   public static final RemovedEventInit INSTANCE = new RemovedEventInit();

   @Override
   public SingleEventLiveData<PlayQueueViewModel.RemovedItem> invoke() {
      return new SingleEventLiveData<>();
   }

   public RemovedEventInit() {
      super(0);
   }
}
