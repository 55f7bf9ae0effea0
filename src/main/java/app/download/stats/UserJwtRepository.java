/*
 * Base for repositories whose requests begin with the user JWT. It holds the user manager that
 * subclasses also read, for example for consent status. getUserJwt wraps a PaymentLinkEmitter
 * bound to this repository in Observable.create.
 */
package app.download.stats;

import app.user.session.ChannelFollowManager;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PaymentLinkEmitter;

public abstract class UserJwtRepository {
    public final ChannelFollowManager userManager;

    public UserJwtRepository(ChannelFollowManager channelFollowManager) {
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        this.userManager = channelFollowManager;
    }

    public final Observable<String> getUserJwt() {
        PaymentLinkEmitter emitter = new PaymentLinkEmitter<>(3, this);
        Observable observable = new ObservableCreate<>(emitter);
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.create<String\u2026)\n            }\n        }");
        // observeOn moves the emitted JWT, and every operator callers chain after it, onto the io
        // scheduler. The emitter itself still runs on the subscribing thread.
        Observable n = observable.observeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(n, "observable.observeOn(Schedulers.io())");
        return n;
    }
}
