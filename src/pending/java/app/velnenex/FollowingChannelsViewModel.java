package app.velnenex;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.modules.FollowingChannelList;

import java.util.ArrayList;

import unnamed.FollowingChannelsRequestMapper;

public final class FollowingChannelsViewModel extends BaseRepository {
    public FollowingChannelsViewModel(CydarioApplication cydarioApplication) {
        super(cydarioApplication);
        i2.n.b.e.e(cydarioApplication, "application");
    }

    public final g2.b.k<ArrayList<FollowingChannelList>> getFollowingChannels() {
        // Each subscription asks for a JWT, maps it to a following-channels request, then keeps
        // only the response's modules. Results are observed on mainThread.
        g2.b.k observable = new g2.b.x.e.e.v0<>(getUserJwt().j(new FollowingChannelsRequestMapper<>(1, this)), ModulesExtractor.INSTANCE).t(g2.b.z.i.c).n(this.mainThread);
        i2.n.b.e.d(observable, "userJwt\n                \u2026   .observeOn(mainThread)");
        return observable;
    }
}
