package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import io.reactivex.Scheduler;

public final class ExperimentsRepository extends UserRepositoryBase {
    public final AppApiNetworkService networkService;

    /**
     * Adds only the network service. A null manager fails in super before the checks run.
     */
    public ExperimentsRepository(AppApiNetworkService appApiNetworkService, ChannelFollowManager channelFollowManager, Scheduler mainThread) {
        super(channelFollowManager, mainThread);
        i2.n.b.e.e(appApiNetworkService, "networkService");
        i2.n.b.e.e(channelFollowManager, "userManager");
        i2.n.b.e.e(mainThread, "mainThread");
        this.networkService = appApiNetworkService;
    }
}
