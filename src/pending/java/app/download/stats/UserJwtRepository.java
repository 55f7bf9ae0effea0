package app.download.stats;

import app.user.session.ChannelFollowManager;
import g2.b.k;
import g2.b.x.e.e.l;
import g2.b.z.i;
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
    public final k<String> getUserJwt() {
        PaymentLinkEmitter emitter = new PaymentLinkEmitter<>(3, this);
        k observable = new l<>(emitter);
        e.d(observable, "Observable.create<String\u2026)\n            }\n        }");
        k n = observable.n(i.c);
        e.d(n, "observable.observeOn(Schedulers.io())");
        return n;
    }
}
