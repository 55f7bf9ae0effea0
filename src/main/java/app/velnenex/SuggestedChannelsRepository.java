/*
 * Repository that holds the network service for suggested channels, and gets the user and
 * scheduler from UserRepositoryBase. CategoryTitleMapper calls its toModuleResponse.
 */
package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestedChannelsRepository extends UserRepositoryBase {
    public final AppApiNetworkService networkService;

    public SuggestedChannelsRepository(AppApiNetworkService appApiNetworkService, ChannelFollowManager channelFollowManager, Scheduler mainThread) {
        // super reads the manager's user before the null checks, so a null manager fails there
        // first.
        super(channelFollowManager, mainThread);
        Intrinsics.checkNotNullParameter(appApiNetworkService, "networkService");
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        this.networkService = appApiNetworkService;
    }
}
