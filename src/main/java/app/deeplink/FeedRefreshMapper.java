package app.deeplink;

import com.cydario.app.modules.FeedCydarioList;
import com.cydario.app.repositories.models.following.FollowingBody;
import com.cydario.base.interfaces.user.ISubscribedChannel;
import com.cydario.data.database.entities.CydarioEntity;

import java.util.ArrayList;
import java.util.List;

import app.velnenex.FeedCacheMapper;
import app.velnenex.ModuleListBuilder;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Turns the user's JWT into the feed request for the followed shows given at construction (first
 * page of 100). FeedCacheMapper stores the returned episodes, and the episodes of the feed module
 * are passed on.
 */
public final class FeedRefreshMapper implements Function<String, ObservableSource<List<CydarioEntity>>> {
    public final ModuleListBuilder repository;
    public final List<? extends ISubscribedChannel> shows;

    public FeedRefreshMapper(ModuleListBuilder repository, List<? extends ISubscribedChannel> shows) {
        this.repository = repository;
        this.shows = shows;
    }

    @Override
    public ObservableSource<List<CydarioEntity>> apply(String jwt) {
        ArrayList<String> channelIds = new ArrayList<>();
        for (ISubscribedChannel show : this.shows) {
            channelIds.add(show.getChannelId());
        }
        return this.repository.networkService.getFeed(jwt, 0, 100, new FollowingBody(channelIds))
                .map(new FeedCacheMapper<>(this.repository))
                .map(response -> (List<CydarioEntity>) ((FeedCydarioList) ((com.cydario.app.model.ModuleResponse) response).getModules().get(0)).getModuleChildren());
    }
}
