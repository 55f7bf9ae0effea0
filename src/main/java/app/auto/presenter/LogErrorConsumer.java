package app.auto.presenter;

/**
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
public final class LogErrorConsumer implements io.reactivex.functions.Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Object obj) {
        String message = "Error: " + ((Throwable) obj);
        o2.a.b.d.g(message, new Object[0]);
    }
}
