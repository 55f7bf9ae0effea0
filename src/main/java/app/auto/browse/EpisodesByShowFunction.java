package app.auto.browse;

/**
 * flatMap step that turns a user token into the network request for the stored channel's episodes,
 * passing 0 and "desc" as the remaining arguments.
 */
public final class EpisodesByShowFunction<T, R> implements io.reactivex.functions.Function {
    public final CydarioFeedRepository repository;
    public final String channelId;

    public EpisodesByShowFunction(CydarioFeedRepository repository, String channelId) {
        this.repository = repository;
        this.channelId = channelId;
    }

    @Override
    public Object apply(Object o) {
        String jwt = (String) o;
        // A null token throws here, so the stream errors and no request is made.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jwt, "jwt");
        return repository.networkService.getEpisodes(jwt, this.channelId, 0, "desc");
    }
}
