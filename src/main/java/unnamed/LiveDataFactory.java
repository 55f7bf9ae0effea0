package unnamed;

/**
 * Creates a new, empty {@link d2.p.t} of {@link Boolean}.
 */
public final class LiveDataFactory extends kotlin.jvm.internal.Lambda<d2.p.t<Boolean>> implements kotlin.jvm.functions.Function0<d2.p.t<Boolean>> {

    public final int kind;
    public static final LiveDataFactory firstInstance = new LiveDataFactory(0);
    public static final LiveDataFactory secondInstance = new LiveDataFactory(1);

    @Override
    public final d2.p.t<Boolean> invoke() {
        // Each call returns a new instance, so callers never share one. Both kinds behave alike,
        // and any other kind throws NullPointerException.
        switch (kind) {
            case 0:
                return new d2.p.t<Boolean>();
            case 1:
                return new d2.p.t<Boolean>();
            default:
                throw null;
        }
    }

    public LiveDataFactory(int kind) {
        super(0);
        this.kind = kind;
    }
}
