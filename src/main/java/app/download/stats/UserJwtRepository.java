package app.download.stats;

import app.user.session.ChannelFollowManager;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;
import i2.n.b.e;
import unnamed.PaymentLinkEmitter;

/**
 * Base for repositories that chain their network calls onto getUserJwt.
 */
public abstract class UserJwtRepository {
    public final ChannelFollowManager userManager;

    public UserJwtRepository(ChannelFollowManager channelFollowManager) {
        e.e(channelFollowManager, "userManager");
        this.userManager = channelFollowManager;
    }

    /**
     * Each call builds a new emitter and stream bound to this repository; nothing is cached
     * between calls.
     */
    public final Observable<String> getUserJwt() {
        PaymentLinkEmitter emitter = new PaymentLinkEmitter<>(3, this);
        Observable observable = new ObservableCreate<>(emitter);
        e.d(observable, "Observable.create<String\u2026)\n            }\n        }");
        Observable n = observable.observeOn(Schedulers.io());
        e.d(n, "observable.observeOn(Schedulers.io())");
        return n;
    }
}
