package app.player.viewmodel;

/**
 * Stateless shared INSTANCE. a() returns a new empty holder per call.
 */
public final class BoolLiveDataInit2 extends i2.n.b.f implements i2.n.a.a<d2.p.t<Boolean>> {
  public static final BoolLiveDataInit2 INSTANCE = new BoolLiveDataInit2();

  @Override
  public d2.p.t<Boolean> a() {
    return new d2.p.t<>();
  }

  public BoolLiveDataInit2() {
    super(0);
  }
}
