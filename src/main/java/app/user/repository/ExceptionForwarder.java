/*
 * Fails the emitter with a freshly created plain Exception whenever an error arrives, discarding
 * the received throwable, so subscribers never see the original cause.
 */
package app.user.repository;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class ExceptionForwarder implements Consumer<Throwable> {
    public final ObservableEmitter emitter;

    public ExceptionForwarder(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
        this.emitter.onError(new Exception(""));
    }
}
