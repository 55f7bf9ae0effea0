package unnamed;

/**
 * Two shared factories. Each a() call returns a new d2.p.t holder, and the id does not change what
 * is built.
 */
public final class UnitLiveDataFactory extends i2.n.b.f implements i2.n.a.a<d2.p.t<kotlin.Unit>> {
    public static final UnitLiveDataFactory ALT_UNIT_STORE;
    public static final UnitLiveDataFactory DEFAULT_UNIT_STORE;
    public final int id;

    static {
        DEFAULT_UNIT_STORE = new UnitLiveDataFactory(0);
        ALT_UNIT_STORE = new UnitLiveDataFactory(1);
    }

    public UnitLiveDataFactory(int i) {
        super(0);
        this.id = i;
    }

    @Override // i2.n.a.a
    public final d2.p.t<kotlin.Unit> a() {
        switch (this.id) {
            case 0:
                return new d2.p.t<>();
            case 1:
                return new d2.p.t<>();
            default:
                throw null;
        }
    }
}
