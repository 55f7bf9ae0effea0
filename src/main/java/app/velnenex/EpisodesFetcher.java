/*
 * Maps a user JWT to the network request for one page of a channel's episodes, using the channel
 * id, page and filter fixed at construction.
 */
package app.velnenex;

public final class EpisodesFetcher<T, R> implements io.reactivex.functions.Function {
	public final ShowRepository parent;
	public final String channelId;
	public final int page;
	public final String episodeFilterId;

	public EpisodesFetcher(ShowRepository showRepository, String str, int i, String str2) {
		this.parent = showRepository;
		this.channelId = str;
		this.page = i;
		this.episodeFilterId = str2;
	}

	@Override
	public Object apply(Object obj) {
		String str = (String) obj;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "jwt");
		// A null JWT throws before any request is made.
		return this.parent.networkService.getEpisodes(str, this.channelId, this.page, this.episodeFilterId);
	}
}
