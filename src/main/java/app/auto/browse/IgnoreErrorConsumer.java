/*
 * No-op consumer. Its shared INSTANCE is the error handler for the now-queue subscription in
 * MediaSessionCallback, so errors there end silently.
 */
package app.auto.browse;

public final class IgnoreErrorConsumer
implements io.reactivex.functions.Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object object) {
    }
}
