/*
 * Holds one shared main-thread stream of ShowEvents together with the emitter feeding it, which
 * StateEmitter stores here on subscription.
 */
package app.user.observers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class UserStateSource {
    public ObservableEmitter<ShowEvent> emitter;
    public final Observable<ShowEvent> stateObservable;

    public UserStateSource() {
        // publish().refCount() shares one upstream among all subscribers; after the last one
        // leaves it is disposed, and the next subscriber triggers a new emitter that replaces the
        // stored one.
        Observable<ShowEvent> observable = new ObservableCreate<>(new StateEmitter<>(this)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).publish().refCount();
        Intrinsics.checkNotNullExpressionValue(observable, "Observable\n             \u2026           .autoConnect()");
        this.stateObservable = observable;
    }
}
