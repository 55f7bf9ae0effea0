package app.player.viewmodel;

/**
 * Stateless shared INSTANCE. invoke() returns a new empty holder per call.
 */
public final class IntLiveDataInit extends kotlin.jvm.internal.Lambda<d2.p.t<Integer>> implements kotlin.jvm.functions.Function0<d2.p.t<Integer>> {
   public static final IntLiveDataInit INSTANCE = new IntLiveDataInit();

   @Override
   public d2.p.t<Integer> invoke() {
      return new d2.p.t<>();
   }

   public IntLiveDataInit() {
      super(0);
   }
}
