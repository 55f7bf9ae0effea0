/*
 * Given a JWT, builds the V3 network service's getInstantPlaylist request. The body comes from
 * InstantPlayBody.Companion.create with three inputs read when apply runs, not at construction:
 * the user's consumableAcasts, all subscribed channels and the recommendations from the
 * repository's cache.
 */
package app.velnenex;

import com.cydario.app.repositories.models.discover.InstantPlayBody;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.ISubscribedChannel;
import com.cydario.base.interfaces.user.IUser;

import java.util.ArrayList;
import java.util.List;

import app.cache.RecommendationsCache;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class InstantPlaylistMapper<T, R> implements Function {
    public final InstantPlayRepository repository;

    public InstantPlaylistMapper(InstantPlayRepository instantPlayRepository) {
        this.repository = instantPlayRepository;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "jwt");
        AppApiNetworkServiceV3 appApiNetworkServiceV3 = this.repository.networkServiceV3;
        InstantPlayBody.Companion companion = InstantPlayBody.Companion;
        // The user is read from the repository twice, once for each list. Every read and every
        // returned list is null-checked, so any null throws before a request is built.
        IUser iUser = this.repository.user;
        Intrinsics.checkNotNullExpressionValue(iUser, "user");
        ArrayList<IConsumable> consumableAcasts = iUser.getConsumableAcasts();
        Intrinsics.checkNotNullExpressionValue(consumableAcasts, "user.consumableAcasts");
        IUser iUser2 = this.repository.user;
        Intrinsics.checkNotNullExpressionValue(iUser2, "user");
        List<ISubscribedChannel> allSubscribedChannels = iUser2.getAllSubscribedChannels();
        Intrinsics.checkNotNullExpressionValue(allSubscribedChannels, "user.allSubscribedChannels");
        // getRecommendations$default is called with null and mask 1; under Kotlin's
        // default-argument convention, bit 1 set means the first parameter takes its default value
        // instead of the null passed.
        return appApiNetworkServiceV3.getInstantPlaylist(str, companion.create(consumableAcasts, allSubscribedChannels, RecommendationsCache.getRecommendations$default(this.repository.instantPlayCache, null, 1)));
    }
}
