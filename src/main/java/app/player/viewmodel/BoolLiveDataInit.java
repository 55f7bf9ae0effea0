package app.player.viewmodel;

/**
 * Stateless shared INSTANCE. invoke() returns a new empty holder per call.
 */
public final class BoolLiveDataInit extends kotlin.jvm.internal.Lambda<d2.p.t<Boolean>> implements kotlin.jvm.functions.Function0<d2.p.t<Boolean>> {
  public static final BoolLiveDataInit INSTANCE = new BoolLiveDataInit();

  @Override
  public d2.p.t<Boolean> invoke() {
    return new d2.p.t<>();
  }

  public BoolLiveDataInit() {
    super(0);
  }
}
