/*
 * Error callback that drops each throwable; its single shared INSTANCE serves wherever errors are
 * swallowed.
 */
package app.user.callbacks;

public final class IgnoreErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
    }
}
