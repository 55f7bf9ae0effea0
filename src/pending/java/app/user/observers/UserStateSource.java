package app.user.observers;

import g2.b.k;
import g2.b.l;

import i2.n.b.e;

public final class UserStateSource {
    /**
     * Null until the stream is first subscribed, because StateEmitter sets it then.
     */
    public l<ShowEvent> emitter;
    public final k<ShowEvent> stateObservable;

    public UserStateSource() {
        k<ShowEvent> observable = new g2.b.x.e.e.l<>(new StateEmitter<>(this)).t(g2.b.u.a.b.a()).n(g2.b.u.a.b.a()).o().w();
        e.d(observable, "Observable\n             \u2026           .autoConnect()");
        this.stateObservable = observable;
    }
}
