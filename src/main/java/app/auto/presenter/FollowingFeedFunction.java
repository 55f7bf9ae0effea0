/*
 * Combines a list of channel IDs with a user ID. It wraps the IDs in a request body and fetches
 * the followed feed synchronously from the network service. Argument order matters: the first
 * source must give the ID list and the second the user ID string.
 */
package app.auto.presenter;

import com.cydario.app.repositories.models.following.FollowingBody;

import io.reactivex.functions.BiFunction;
import java.util.ArrayList;

public final class FollowingFeedFunction implements BiFunction {
    public final SdlMediaController repository;

    public FollowingFeedFunction(SdlMediaController homeRepository) {
        this.repository = homeRepository;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        SdlMediaController homeRepository = this.repository;
        ArrayList channelIds = (ArrayList) obj;
        String userId = (String) obj2;
        FollowingBody body = new FollowingBody(channelIds);
        return homeRepository.networkService.getFeedSync(userId, 0, body);
    }
}
