package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import io.reactivex.Scheduler;

/**
 * Adds only the network service. The user and main thread are held by UserRepositoryBase.
 */
public final class SuggestedChannelsRepository extends UserRepositoryBase {
    public final AppApiNetworkService networkService;

    public SuggestedChannelsRepository(AppApiNetworkService appApiNetworkService, ChannelFollowManager channelFollowManager, Scheduler mainThread) {
        // super runs before the checks below, so a null manager fails there when its user is read.
        super(channelFollowManager, mainThread);
        i2.n.b.e.e(appApiNetworkService, "networkService");
        i2.n.b.e.e(channelFollowManager, "userManager");
        i2.n.b.e.e(mainThread, "mainThread");
        this.networkService = appApiNetworkService;
    }
}
