package app.velnenex;

import io.reactivex.Observable;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.modules.FeedCydarioList;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.data.database.entities.CydarioEntity;
import app.cache.ContentCache;
import app.user.session.ChannelFollowManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleListBuilder extends UserRepositoryBase {

    public final AppApiNetworkService networkService;

    public final ContentCache cache;

    /**
     * Every dependency is checked for null up front, so a bad injection fails at construction.
     */
    public ModuleListBuilder(AppApiNetworkService networkService, ChannelFollowManager userManager, Scheduler mainThread, ContentCache cache) {
        super(userManager, mainThread);
        Intrinsics.checkNotNullParameter(networkService, "networkService");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.networkService = networkService;
        this.cache = cache;
    }

    /**
     * The stored feed, newest first and at most limit episodes, as a response that is emitted again
     * whenever the stored feed changes.
     */
    public final Observable<ModuleResponse> getModuleListBuilder(int limit) {
        return this.cache.subscribedChannelDao.observeFeed(limit).map(new ModuleListMapper<>(this));
    }

    /**
     * The module list in the result is always present. A FeedCydarioList holding a copy of the input
     * is added only for non-empty input, so later changes to the caller's list do not reach the
     * response.
     */
    public final ModuleResponse buildModuleResponse(List<? extends CydarioEntity> list) {
        ArrayList arrayList = new ArrayList();
        ModuleResponse moduleResponse = new ModuleResponse(arrayList);
        if (!list.isEmpty()) {
            arrayList.add(new FeedCydarioList(new ArrayList(list)));
        }
        return moduleResponse;
    }

}
