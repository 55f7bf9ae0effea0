/*
 * Maps a user JWT to a recommendations request. It skips the request entirely when the repository
 * already holds recommended channels.
 */
package app.velnenex;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendationsFetcher<T, R> implements Function {
	public final RecommendedChannelsRepository parent;

	public RecommendationsFetcher(RecommendedChannelsRepository recommendedChannelsRepository) {
		this.parent = recommendedChannelsRepository;
	}

	@Override
	public Object apply(Object obj) {
		String str = (String) obj;
		Intrinsics.checkNotNullParameter(str, "token");
		// The empty stream completes without items, so no request is made and nothing is stored.
		if (this.parent.recommendedChannels.hasChildren()) {
			return Observable.empty();
		}
		// 30 is passed to the request as its second argument. Each response is stored and filtered
		// by RecommendedChannelsMapper.
		return this.parent.networkService.getUserRecommendations(str, 30).map(new RecommendedChannelsMapper<>(this));
	}
}
