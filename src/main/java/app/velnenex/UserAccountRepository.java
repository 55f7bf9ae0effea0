package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkService;

import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

/**
 * Email and profile updates go through networkService, the non-V3 API, together with the inherited
 * user.
 */
public final class UserAccountRepository extends UserRepositoryBase {
    public final AppApiNetworkService networkService;

    public UserAccountRepository(AppApiNetworkService appApiNetworkService, ChannelFollowManager channelFollowManager, Scheduler mainThread) {
        super(channelFollowManager, mainThread);
        i2.n.b.e.e(appApiNetworkService, "networkService");
        i2.n.b.e.e(channelFollowManager, "userManager");
        i2.n.b.e.e(mainThread, "mainThread");
        this.networkService = appApiNetworkService;
    }
}
