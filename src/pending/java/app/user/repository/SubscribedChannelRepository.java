package app.user.repository;

import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.SubscribedChannelDao;
import com.cydario.data.database.entities.SubscribedChannel;

import g2.b.k;
import g2.b.x.e.e.t0;

import java.util.ArrayList;

public class SubscribedChannelRepository {
    public SubscribedChannelDao subscribedChannelDao;

    public SubscribedChannelRepository(EntityDatabase entityDatabase) {
        this.subscribedChannelDao = entityDatabase.subscribedChannelDao();
    }

    public k<Boolean> syncSubscribedChannels(ArrayList<SubscribedChannel> channels) {
        // channels is both the emitted item and previousChannels. The result is therefore true
        // when the incoming list differs from the stored rows.
        return new t0<>(channels).m(new SyncChannelsFunction(this, channels)).t(g2.b.z.i.b).n(g2.b.u.a.b.a());
    }
}
