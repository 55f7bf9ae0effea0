/*
 * Holds the recommended channels for the signed-in user and keeps them in step with a cache. At
 * construction it loads the cached recommendations; fetchRecommendations requests new ones only
 * when none are held. Each set of recommendations held in memory is passed through filterFollowed,
 * which caps it and drops followed channels. getRecommendedRows reads straight from the DAO
 * instead and is not filtered.
 */
package app.velnenex;

import app.cache.RecommendationsCache;
import app.user.session.ChannelFollowManager;
import com.cydario.app.modules.RecommendedChannels;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.entities.ChannelEntity;

import java.util.ArrayList;
import java.util.Iterator;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendedChannelsRepository extends UserRepositoryBase {
    /**
     * Replaced by RecommendedChannelsMapper after a fetch; apart from that it is set only in the
     * constructor.
     */
    public RecommendedChannels recommendedChannels;
    public final AppApiNetworkService networkService;
    public final RecommendationsCache userRecommendationsCache;

    public RecommendedChannelsRepository(AppApiNetworkService appApiNetworkService, RecommendationsCache recommendationsCache, ChannelFollowManager channelFollowManager, Scheduler mainThread) {
        // super reads channelFollowManager.user before the null checks below run, so a null
        // manager fails there first.
        super(channelFollowManager, mainThread);
        Intrinsics.checkNotNullParameter(appApiNetworkService, "networkService");
        Intrinsics.checkNotNullParameter(recommendationsCache, "userRecommendationsCache");
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        this.networkService = appApiNetworkService;
        this.userRecommendationsCache = recommendationsCache;
        // The cached recommendations are filtered with the user captured by super, which is why
        // this must come after that call.
        this.recommendedChannels = filterFollowed(RecommendationsCache.getRecommendations$default(recommendationsCache, null, 1));
    }

    public final RecommendedChannels getRecommendedChannels() {
        return this.recommendedChannels;
    }

    public final RecommendationsCache getUserRecommendationsCache() {
        return this.userRecommendationsCache;
    }

    /**
     * The stored recommendations as rows, emitted again whenever the stored ones change.
     */
    public final Observable<RecommendedChannels> getRecommendedRows() {
        return this.userRecommendationsCache.userRecommendationsDao.observeUserRecommendations().map(app.cache.RecommendedChannelsMapper.INSTANCE);
    }

    /**
     * Fetches recommendations for the signed-in user unless some are already held; see
     * RecommendationsFetcher.
     */
    public final Observable<Object> fetchRecommendations() {
        return getUserJwt().flatMap(new RecommendationsFetcher<String, Object>(this));
    }

    /**
     * Keeps, in order, at most 10 channels that the user does not follow. Example: with 15
     * children c1 to c15 where c2, c5 and c8 are followed, the result is c1, c3, c4, c6, c7, c9,
     * c10, c11, c12, c13.
     */
    public final RecommendedChannels filterFollowed(RecommendedChannels recommendedChannels2) {
        ArrayList arrayList = new ArrayList<>();
        Iterable moduleChildren = recommendedChannels2.getModuleChildren();
        Intrinsics.checkNotNullExpressionValue(moduleChildren, "recommendedChannels.moduleChildren");
        Iterator it = moduleChildren.iterator();
        while (it.hasNext()) {
            ChannelEntity channelEntity = (ChannelEntity) it.next();
            // Once 10 channels are kept, the loop still runs to the end but adds nothing.
            if (arrayList.size() < 10) {
                IUser user = this.user;
                Intrinsics.checkNotNullExpressionValue(channelEntity, "entity");
                // The follow check uses the user captured at construction.
                if (!user.isFollowingChannel(channelEntity.getId())) {
                    arrayList.add(channelEntity);
                }
            }
        }
        return new RecommendedChannels(arrayList);
    }
}
