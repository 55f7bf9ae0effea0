package app.player.viewmodel;

/**
 * Stateless shared INSTANCE. invoke() returns a new empty holder per call.
 */
public final class BoolLiveDataInit2 extends kotlin.jvm.internal.Lambda<d2.p.t<Boolean>> implements kotlin.jvm.functions.Function0<d2.p.t<Boolean>> {
  public static final BoolLiveDataInit2 INSTANCE = new BoolLiveDataInit2();

  @Override
  public d2.p.t<Boolean> invoke() {
    return new d2.p.t<>();
  }

  public BoolLiveDataInit2() {
    super(0);
  }
}
