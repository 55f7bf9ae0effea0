package app.auto.browse;

import com.cydario.app.repositories.models.ApiResponse;

import app.cache.ContentCache;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

/**
 * Map step that drops the API response and instead returns a new list holding what the content
 * cache's subscribed channel DAO returns from getFeed(40).
 */
public final class FollowingFeedMapper<T, R> implements Function {
    public final CydarioFeedRepository repository;

    public FollowingFeedMapper(CydarioFeedRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object o) {
        // The response is only null-checked. The result is the same whether it carried data or is
        // the empty fallback response.
        Intrinsics.checkNotNullParameter((ApiResponse) o, "it");
        ContentCache contentCache = this.repository.cache;
        ArrayList arrayList = new ArrayList();
        List feed = contentCache.subscribedChannelDao.getFeed(40);
        arrayList.addAll(feed);
        return arrayList;
    }
}
