/*
 * Error callback that discards every throwable it gets; the static INSTANCE is the one shared
 * copy.
 */
package app.user.callbacks;

public final class IgnoreFailureConsumer implements io.reactivex.functions.Consumer<Throwable> {

    public static final IgnoreFailureConsumer INSTANCE = new IgnoreFailureConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
    }
}
