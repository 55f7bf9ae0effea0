package app.player.viewmodel;

/**
 * Stateless shared INSTANCE. a() returns a new one-shot holder per call.
 */
public final class BoolEventInit extends i2.n.b.f implements i2.n.a.a<SingleEventLiveData<Boolean>> {
   public static final BoolEventInit INSTANCE = new BoolEventInit();

   @Override
   public SingleEventLiveData<Boolean> a() {
      return new SingleEventLiveData<>();
   }

   public BoolEventInit() {
      super(0);
   }
}
