/*
 * Holds the network service that AnonymiseUserMapper, EmailUpdater and ProfileUpdater reach, along
 * with the inherited user, through this repository.
 */
package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkService;

import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;

public final class UserAccountRepository extends UserRepositoryBase {
    public final AppApiNetworkService networkService;

    /**
     * All three arguments are null-checked after the base constructor has already received the
     * user manager and scheduler.
     */
    public UserAccountRepository(AppApiNetworkService appApiNetworkService, ChannelFollowManager channelFollowManager, Scheduler mainThread) {
        super(channelFollowManager, mainThread);
        Intrinsics.checkNotNullParameter(appApiNetworkService, "networkService");
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        this.networkService = appApiNetworkService;
    }
}
