/*
 * No-op consumer. Its shared INSTANCE is the error handler for the queue 1 subscription in
 * MediaSessionCallback, so those errors are discarded.
 */
package app.auto.browse;

public final class IgnoreErrorSubscriber
implements io.reactivex.functions.Consumer {
    public static final IgnoreErrorSubscriber INSTANCE = new IgnoreErrorSubscriber();

    @Override
    public final void accept(Object object) {
    }
}
