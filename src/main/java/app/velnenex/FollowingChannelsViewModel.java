/*
 * Exposes the followed channels as an observable ArrayList of FollowingChannelList, built from the
 * user JWT stream that BaseRepository provides.
 */
package app.velnenex;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.modules.FollowingChannelList;

import java.util.ArrayList;

import unnamed.FollowingChannelsRequestMapper;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class FollowingChannelsViewModel extends BaseRepository {
    public FollowingChannelsViewModel(CydarioApplication cydarioApplication) {
        super(cydarioApplication);
        Intrinsics.checkNotNullParameter(cydarioApplication, "application");
    }

    public final Observable<ArrayList<FollowingChannelList>> getFollowingChannels() {
        // The JWT stream is flat-mapped through FollowingChannelsRequestMapper, and each response
        // is cut down to its module list by ModulesExtractor. Work is subscribed on the io
        // scheduler and results are delivered on mainThread.
        Observable observable = new ObservableMap<>(getUserJwt().flatMap(new FollowingChannelsRequestMapper<>(1, this)), ModulesExtractor.INSTANCE).subscribeOn(Schedulers.io()).observeOn(this.mainThread);
        Intrinsics.checkNotNullExpressionValue(observable, "userJwt\n                \u2026   .observeOn(mainThread)");
        return observable;
    }
}
