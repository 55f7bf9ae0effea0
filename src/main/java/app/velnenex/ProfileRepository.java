/*
 * Holds the network service and passes the user manager and main-thread scheduler to
 * UserRepositoryBase; it declares no methods of its own.
 */
package app.velnenex;

import com.cydario.app.repositories.network.AppApiNetworkService;
import app.user.session.ChannelFollowManager;

import io.reactivex.Scheduler;

public final class ProfileRepository extends UserRepositoryBase {

    public final AppApiNetworkService networkService;

    public ProfileRepository(AppApiNetworkService networkService, ChannelFollowManager userManager, Scheduler mainThread) {
        super(userManager, mainThread);
        this.networkService = networkService;
    }

}
