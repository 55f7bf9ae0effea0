/*
 * Replaces the stored channel set with an incoming list: rows marked deleted are removed, others
 * are inserted, and stored rows absent from the list are deleted. It yields whether
 * previousChannels differed from the stored rows before any write.
 */
package app.user.repository;

import com.cydario.data.database.entities.SubscribedChannel;

import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SyncChannelsFunction implements Function<ArrayList<SubscribedChannel>, Boolean> {
    public final SubscribedChannelRepository repository;
    public final ArrayList previousChannels;

    public SyncChannelsFunction(SubscribedChannelRepository repository, ArrayList previousChannels) {
        this.repository = repository;
        this.previousChannels = previousChannels;
    }

    @Override // io.reactivex.functions.Function
    public final Boolean apply(ArrayList<SubscribedChannel> channels) {
        List<SubscribedChannel> allSync = repository.subscribedChannelDao.getAllSync();
        // Computed before removeAll changes allSync; List.equals is order-sensitive, so the same
        // channels in another order count as changed.
        Boolean changed = Boolean.valueOf(!previousChannels.equals(allSync));
        // Example: stored A,B and incoming A,C leaves B here, so B is deleted below while A and C
        // are inserted.
        allSync.removeAll(channels);
        Iterator<SubscribedChannel> it = channels.iterator();
        while (it.hasNext()) {
            SubscribedChannel next = it.next();
            if (next.isDeleted()) {
                repository.subscribedChannelDao.delete(next);
            } else {
                repository.subscribedChannelDao.insert(next);
            }
        }
        if (allSync.size() > 0) {
            repository.subscribedChannelDao.delete(allSync);
        }
        return changed;
    }
}
