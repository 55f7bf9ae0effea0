/*
 * Error callback whose accept does nothing, so any throwable passed in is dropped; reuse INSTANCE.
 */
package app.user.callbacks;

public final class IgnoreErrorHandler implements io.reactivex.functions.Consumer<Throwable> {

    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
    }
}
