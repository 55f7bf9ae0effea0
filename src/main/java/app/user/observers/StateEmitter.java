package app.user.observers;

import io.reactivex.ObservableEmitter;
import g2.b.m;

import kotlin.jvm.internal.Intrinsics;

public final class StateEmitter<T> implements m<ShowEvent> {
    public final UserStateSource owner;

    public StateEmitter(UserStateSource owner) {
        this.owner = owner;
    }

    @Override // g2.b.m
    public final void a(ObservableEmitter<ShowEvent> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        owner.emitter = emitter;
    }
}
