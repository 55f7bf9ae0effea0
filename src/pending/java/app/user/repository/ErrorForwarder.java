package app.user.repository;

public final class ErrorForwarder implements g2.b.w.c<Throwable> {
    public final g2.b.l emitter;

    public ErrorForwarder(g2.b.l emitter) {
        this.emitter = emitter;
    }

    @Override // g2.b.w.c
    public final void accept(Throwable throwable) {
        ((g2.b.x.e.e.k) this.emitter).b(new Exception(""));
    }
}
