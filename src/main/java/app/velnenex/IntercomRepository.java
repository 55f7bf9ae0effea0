/*
 * Produces the user hash from getIntercomUserHash as an observable string. An observable backed by
 * PaymentLinkEmitter supplies the string that IntercomHashFetcher uses as the JWT.
 * IntercomHashMapper then reduces the fetched response to its hash, and the result is delivered on
 * mainThread.
 */
package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkService;

import app.user.session.ChannelFollowManager;
import unnamed.PaymentLinkEmitter;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class IntercomRepository extends UserRepositoryBase {
    public final AppApiNetworkService networkService;

    public IntercomRepository(AppApiNetworkService appApiNetworkService, ChannelFollowManager channelFollowManager, Scheduler mainThread) {
        super(channelFollowManager, mainThread);
        Intrinsics.checkNotNullParameter(appApiNetworkService, "networkService");
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        this.networkService = appApiNetworkService;
    }

    public final Observable<String> getIntercomHash() {
        PaymentLinkEmitter emitter = new PaymentLinkEmitter<>(2, this);
        Observable create = new ObservableCreate<>(emitter);
        Intrinsics.checkNotNullExpressionValue(create, "Observable.create<String…          }\n            }");
        Scheduler io = Schedulers.io();
        Observable observable = create.observeOn(io);
        Intrinsics.checkNotNullExpressionValue(observable, "observable.observeOn(Schedulers.io())");
        // subscribeOn(io) makes the subscription, and with it the emitter, run on the io
        // scheduler. The earlier observeOn(io) also moves each emitted string onto io before the
        // fetch, and the final observeOn hands the hash to mainThread.
        Observable result = observable.flatMap(new IntercomHashFetcher<>(this)).flatMap(IntercomHashMapper.INSTANCE).subscribeOn(io).observeOn(this.mainThread);
        Intrinsics.checkNotNullExpressionValue(result, "userJwt\n                \u2026   .observeOn(mainThread)");
        return result;
    }
}
