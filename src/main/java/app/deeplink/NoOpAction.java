/*
 * Shared RxJava Action whose run() does nothing, for places that require an Action.
 */
package app.deeplink;

public final class NoOpAction implements io.reactivex.functions.Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
