/*
 * Stores a recommendations response in the cache and gives the repository a filtered copy of it.
 * Emits Unit, since the data is kept in those two places.
 */
package app.velnenex;

import app.cache.RecommendationsCache;
import com.cydario.app.modules.RecommendedChannels;
import com.cydario.app.repositories.models.ApiResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendedChannelsMapper<T, R> implements Function {
    public final RecommendationsFetcher parent;

    public RecommendedChannelsMapper(RecommendationsFetcher recommendationsFetcher) {
        this.parent = recommendationsFetcher;
    }

    @Override
    public Object apply(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "recommendedChannelsApiResponse");
        // The cache receives the full first module, before any filtering by follow state.
        RecommendationsCache.storeRecommendations$default(this.parent.parent.userRecommendationsCache, (RecommendedChannels) apiResponse.getFirst(), null, 2);
        RecommendedChannelsRepository recommendedChannelsRepository = this.parent.parent;
        // Only the in-memory copy is filtered; see filterFollowed for the rule.
        recommendedChannelsRepository.recommendedChannels = recommendedChannelsRepository.filterFollowed((RecommendedChannels) apiResponse.getFirst());
        return kotlin.Unit.INSTANCE;
    }
}
