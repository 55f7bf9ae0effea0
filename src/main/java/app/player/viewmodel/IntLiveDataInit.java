package app.player.viewmodel;

/**
 * Stateless shared INSTANCE. a() returns a new empty holder per call.
 */
public final class IntLiveDataInit extends i2.n.b.f implements i2.n.a.a<d2.p.t<Integer>> {
   public static final IntLiveDataInit INSTANCE = new IntLiveDataInit();

   @Override
   public d2.p.t<Integer> a() {
      return new d2.p.t<>();
   }

   public IntLiveDataInit() {
      super(0);
   }
}
