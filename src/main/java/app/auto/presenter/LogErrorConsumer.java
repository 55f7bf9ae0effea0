/*
 * Shared error handler that logs any throwable at info level with an Error prefix and does nothing
 * else.
 */
package app.auto.presenter;

import timber.log.Timber;

public final class LogErrorConsumer implements io.reactivex.functions.Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Object obj) {
        String message = "Error: " + ((Throwable) obj);
        Timber.i(message, new Object[0]);
    }
}
