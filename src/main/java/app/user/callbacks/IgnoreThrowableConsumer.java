package app.user.callbacks;

/**
 * Stateless, so the one shared INSTANCE serves every caller.
 */
public final class IgnoreThrowableConsumer implements g2.b.w.c<Throwable> {

    public static final IgnoreThrowableConsumer INSTANCE = new IgnoreThrowableConsumer();

    @Override // g2.b.w.c
    public final void accept(Throwable throwable) {
    }
}
