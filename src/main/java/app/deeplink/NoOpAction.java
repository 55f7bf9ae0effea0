package app.deeplink;

/**
 * An action that does nothing, for places that require one.
 */
public final class NoOpAction implements g2.b.w.a {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
