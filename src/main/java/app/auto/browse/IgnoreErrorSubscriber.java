package app.auto.browse;

/**
 * Shared no-op handler; errors on the up-next queue subscription are dropped.
 */
public final class IgnoreErrorSubscriber
implements g2.b.w.c {
    public static final IgnoreErrorSubscriber INSTANCE = new IgnoreErrorSubscriber();

    @Override
    public final void accept(Object object) {
    }
}
