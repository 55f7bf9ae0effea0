package app.player.viewmodel;

/**
 * Stateless shared INSTANCE. invoke() returns a new one-shot holder per call.
 */
public final class BoolEventInit extends kotlin.jvm.internal.Lambda<SingleEventLiveData<Boolean>> implements kotlin.jvm.functions.Function0<SingleEventLiveData<Boolean>> {
   public static final BoolEventInit INSTANCE = new BoolEventInit();

   @Override
   public SingleEventLiveData<Boolean> invoke() {
      return new SingleEventLiveData<>();
   }

   public BoolEventInit() {
      super(0);
   }
}
