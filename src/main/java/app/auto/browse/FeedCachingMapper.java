package app.auto.browse;

import com.cydario.app.modules.FeedCydarioList;
import com.cydario.app.repositories.models.ApiResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FeedCachingMapper<T, R> implements Function {
    public final CydarioFeedRepository repository;

    public FeedCachingMapper(CydarioFeedRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object o) {
        ApiResponse response = (ApiResponse) o;
        Intrinsics.checkNotNullParameter(response, "response");
        // The cache is refreshed before the response moves on, so the later cache read sees these
        // episodes. The first module must be a FeedCydarioList.
        this.repository.cache.refreshEpisodes(((FeedCydarioList)response.getFirst()).getModuleChildren());
        return response;
    }
}
