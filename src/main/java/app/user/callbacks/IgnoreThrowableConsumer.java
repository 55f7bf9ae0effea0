/*
 * Error callback with an empty accept, so throwables vanish; callers reuse the single static
 * INSTANCE rather than constructing.
 */
package app.user.callbacks;

public final class IgnoreThrowableConsumer implements io.reactivex.functions.Consumer<Throwable> {

    public static final IgnoreThrowableConsumer INSTANCE = new IgnoreThrowableConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
    }
}
