/*
 * An error callback that discards every Throwable it receives; it holds no state, so one shared
 * INSTANCE is enough.
 */
package app.core.client.content.notifications;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer<Throwable> {

    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void accept(Throwable data) {
        // Errors are ignored.
    }
}
