package app.user.repository;

import io.reactivex.ObservableEmitter;

public final class ExceptionForwarder implements g2.b.w.c<Throwable> {
    public final ObservableEmitter emitter;

    public ExceptionForwarder(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override // g2.b.w.c
    public final void accept(Throwable throwable) {
        this.emitter.onError(new Exception(""));
    }
}
