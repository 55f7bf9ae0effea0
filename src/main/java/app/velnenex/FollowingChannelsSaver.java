/*
 * Writes the followed channels from a network response into the my-shows cache; syncMyShows runs
 * it in doOnNext, so the store happens before ignoreElements drops the item.
 */
package app.velnenex;

import com.cydario.app.modules.FollowingChannelList;
import com.cydario.app.repositories.models.ApiResponse;
import com.cydario.data.database.entities.ChannelEntity;
import app.cache.ContentCache;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class FollowingChannelsSaver<T> implements Consumer<ApiResponse> {

    public final MyShowsRepository myShowsRepository;

    public FollowingChannelsSaver(MyShowsRepository myShowsRepository) {
        this.myShowsRepository = myShowsRepository;
    }

    @Override
    public void accept(ApiResponse apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        ContentCache cache = this.myShowsRepository.cache;
        // The first module must be a FollowingChannelList, or this throws ClassCastException and
        // the sync Completable errors; unlike CacheSaver, the list is passed on without a copy.
        ArrayList<ChannelEntity> moduleChildren = ((FollowingChannelList) apiResponse.getFirst()).getModuleChildren();
        Intrinsics.checkNotNullExpressionValue(moduleChildren, "response.first.moduleChildren");
        ContentCache.storeShows(cache, moduleChildren, null, 2);
    }
}
