/*
 * Loads the module list by running ContinueListLoader, given this repository, as a Callable on the
 * computation scheduler and delivering its result on mainThread.
 */
package app.velnenex;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import app.cache.ContentCache;
import app.user.session.ChannelFollowManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class ModulesRepository extends UserRepositoryBase {

    /**
     * The fields are public and not final, so other code can replace the services or cache after
     * construction.
     */
    public AppApiNetworkService networkService;
    public AppApiNetworkServiceV3 networkServiceV3;
    public ContentCache cache;

    public ModulesRepository(AppApiNetworkService networkService, AppApiNetworkServiceV3 networkServiceV3, ChannelFollowManager userManager, Scheduler mainThread, ContentCache cache) {
        super(userManager, mainThread);
        this.networkService = networkService;
        this.networkServiceV3 = networkServiceV3;
        this.cache = cache;
    }

    public Observable<ModuleResponse> loadModules() {
        // fromCallable runs the loader once per subscription, not when loadModules is called; an
        // exception it throws reaches subscribers as onError.
        Observable<ModuleResponse> async = Observable.fromCallable(new ContinueListLoader(this)).subscribeOn(Schedulers.computation()).observeOn(mainThread);
        return async;
    }

}
