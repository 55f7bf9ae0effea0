/*
 * Repository that holds the network service used by ExperimentsFetcher, plus the user and
 * scheduler kept by UserRepositoryBase.
 */
package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;

public final class ExperimentsRepository extends UserRepositoryBase {
    public final AppApiNetworkService networkService;

    public ExperimentsRepository(AppApiNetworkService appApiNetworkService, ChannelFollowManager channelFollowManager, Scheduler mainThread) {
        // super runs before the null checks and reads channelFollowManager.user, so a null manager
        // fails there with a plain NullPointerException.
        super(channelFollowManager, mainThread);
        Intrinsics.checkNotNullParameter(appApiNetworkService, "networkService");
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        this.networkService = appApiNetworkService;
    }
}
