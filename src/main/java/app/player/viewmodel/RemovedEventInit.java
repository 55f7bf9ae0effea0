package app.player.viewmodel;

/**
 * Stateless shared INSTANCE. a() returns a new one-shot removal holder per call.
 */
public final class RemovedEventInit extends i2.n.b.f implements i2.n.a.a<SingleEventLiveData<PlayQueueViewModel.RemovedItem>> {
   public static final RemovedEventInit INSTANCE = new RemovedEventInit();

   @Override
   public SingleEventLiveData<PlayQueueViewModel.RemovedItem> a() {
      return new SingleEventLiveData<>();
   }

   public RemovedEventInit() {
      super(0);
   }
}
