package app.user.callbacks;

/**
 * Stateless, so the one shared INSTANCE serves every caller.
 */
public final class IgnoreErrorConsumer implements g2.b.w.c<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override // g2.b.w.c
    public final void accept(Throwable throwable) {
    }
}
