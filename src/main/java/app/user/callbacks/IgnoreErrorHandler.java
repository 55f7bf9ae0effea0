package app.user.callbacks;

/**
 * Stateless, so the one shared INSTANCE serves every caller.
 */
public final class IgnoreErrorHandler implements g2.b.w.c<Throwable> {

    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    @Override // g2.b.w.c
    public final void accept(Throwable throwable) {
    }
}
