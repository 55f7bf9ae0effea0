/*
 * Subscribe hook for the state observable: each upstream subscription hands its emitter to the
 * owning UserStateSource, which then holds it for pushing ShowEvents; this class emits nothing
 * itself.
 */
package app.user.observers;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class StateEmitter<T> implements ObservableOnSubscribe<ShowEvent> {
    public final UserStateSource owner;

    public StateEmitter(UserStateSource owner) {
        this.owner = owner;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<ShowEvent> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        owner.emitter = emitter;
    }
}
