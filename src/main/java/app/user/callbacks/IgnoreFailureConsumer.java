package app.user.callbacks;

/**
 * Stateless, so the one shared INSTANCE serves every caller.
 */
public final class IgnoreFailureConsumer implements g2.b.w.c<Throwable> {

    public static final IgnoreFailureConsumer INSTANCE = new IgnoreFailureConsumer();

    @Override // g2.b.w.c
    public final void accept(Throwable throwable) {
    }
}
