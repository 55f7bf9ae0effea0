/*
 * Keeps the local subscribed-channel table matching a server list: syncSubscribedChannels runs
 * SyncChannelsFunction on the computation scheduler and reports on the main thread whether the
 * list differed from what was stored.
 */
package app.user.repository;

import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.SubscribedChannelDao;
import com.cydario.data.database.entities.SubscribedChannel;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubscribedChannelRepository {
    public SubscribedChannelDao subscribedChannelDao;

    public SubscribedChannelRepository(EntityDatabase entityDatabase) {
        this.subscribedChannelDao = entityDatabase.subscribedChannelDao();
    }

    public Observable<Boolean> syncSubscribedChannels(ArrayList<SubscribedChannel> channels) {
        // The same list goes in as both the stream item and previousChannels, so the change check
        // compares the incoming list against the stored rows.
        return new ObservableJust<>(channels).map(new SyncChannelsFunction(this, channels)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }
}
