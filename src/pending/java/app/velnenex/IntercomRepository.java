package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkService;

import app.user.session.ChannelFollowManager;
import unnamed.PaymentLinkEmitter;

public final class IntercomRepository extends UserRepositoryBase {
    public final AppApiNetworkService networkService;

    public IntercomRepository(AppApiNetworkService appApiNetworkService, ChannelFollowManager channelFollowManager, g2.b.r mainThread) {
        super(channelFollowManager, mainThread);
        i2.n.b.e.e(appApiNetworkService, "networkService");
        i2.n.b.e.e(channelFollowManager, "userManager");
        i2.n.b.e.e(mainThread, "mainThread");
        this.networkService = appApiNetworkService;
    }

    /**
     * Each subscription first obtains a JWT, then requests the hash and unwraps it. Results are
     * observed on mainThread.
     */
    public final g2.b.k<String> getIntercomHash() {
        PaymentLinkEmitter emitter = new PaymentLinkEmitter<>(2, this);
        g2.b.k create = new g2.b.x.e.e.l<>(emitter);
        i2.n.b.e.d(create, "Observable.create<String…          }\n            }");
        g2.b.r io = g2.b.z.i.c;
        g2.b.k observable = create.n(io);
        i2.n.b.e.d(observable, "observable.observeOn(Schedulers.io())");
        g2.b.k result = observable.j(new IntercomHashFetcher<>(this)).j(IntercomHashMapper.INSTANCE).t(io).n(this.mainThread);
        i2.n.b.e.d(result, "userJwt\n                \u2026   .observeOn(mainThread)");
        return result;
    }
}
