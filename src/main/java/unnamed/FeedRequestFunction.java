/*
 * Works as an RxJava mapping step: each JWT it receives becomes the result of a getFeed call,
 * built from the channel ids of the shows captured at construction.
 */
package unnamed;

import com.cydario.app.repositories.models.following.FollowingBody;
import com.cydario.base.interfaces.user.ISubscribedChannel;

import app.auto.browse.CydarioFeedRepository;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Function;

/**
 * Turns the user's JWT into the feed request for the given followed shows, at the given page (100
 * episodes a page).
 */
public final class FeedRequestFunction<T, R> implements Function {
    public final int page;
    public final CydarioFeedRepository repository;
    public final List<? extends ISubscribedChannel> shows;

    public FeedRequestFunction(int page, CydarioFeedRepository repository, List<? extends ISubscribedChannel> shows) {
        this.page = page;
        this.repository = repository;
        this.shows = shows;
    }

    @Override
    public final Object apply(Object jwt) {
        // Ids keep the order of the shows, and duplicates stay; an empty list still sends a
        // request, with an empty body.
        ArrayList<String> channelIds = new ArrayList<>();
        for (ISubscribedChannel show : this.shows) {
            channelIds.add(show.getChannelId());
        }
        // The cast throws ClassCastException if the value it receives is not a String.
        return this.repository.networkService.getFeed((String) jwt, this.page, 100, new FollowingBody(channelIds));
    }
}
