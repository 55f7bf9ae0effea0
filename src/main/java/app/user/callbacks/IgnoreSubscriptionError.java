/*
 * Swallows any throwable handed to it as an error callback; the shared INSTANCE avoids creating
 * new copies.
 */
package app.user.callbacks;

public final class IgnoreSubscriptionError implements io.reactivex.functions.Consumer<Throwable> {

    public static final IgnoreSubscriptionError INSTANCE = new IgnoreSubscriptionError();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
    }
}
