package unnamed;

/**
 * A function of two arguments that returns the first one.
 */
public final class FirstOperand extends i2.n.b.f implements i2.n.a.c<j2.a.q1.t, i2.k.k, j2.a.q1.t> {

    public final int kind;

    public static final FirstOperand firstInstance = new FirstOperand(0);
    public static final FirstOperand secondInstance = new FirstOperand(1);

    @Override
    public final Object b(Object acc, Object element) {
        j2.a.q1.t result = null;
        // Both kinds return acc unchanged and ignore element. The casts only throw
        // ClassCastException on a type mismatch, and a null acc comes back as null. Any other kind
        // throws NullPointerException.
        switch (kind) {
            case 0:
                result = (j2.a.q1.t) acc;
                element = (i2.k.k) element;
                break;
            case 1:
                result = (j2.a.q1.t) acc;
                element = (i2.k.k) element;
                break;
            default:
                throw null;
        }
        return result;
    }

    public FirstOperand(int kind) {
        super(2);
        this.kind = kind;
    }
}
