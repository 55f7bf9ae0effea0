package app.user.callbacks;

/**
 * Stateless, so the one shared INSTANCE serves every caller.
 */
public final class IgnoreSubscriptionError implements g2.b.w.c<Throwable> {

    public static final IgnoreSubscriptionError INSTANCE = new IgnoreSubscriptionError();

    @Override // g2.b.w.c
    public final void accept(Throwable throwable) {
    }
}
