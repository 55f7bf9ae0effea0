/*
 * Turns a token from upstream into a follow-channel request for the channel fixed at construction,
 * sending the stored following flag in the body; every token it receives produces an identical
 * request for that channel.
 */
package app.user.repository;

import com.cydario.user.network.models.FollowingBody;
import io.reactivex.functions.Function;

public final class ChannelFollowFunction implements Function {
    public final String channelId;
    public final boolean following;
    public final UserRepository repository;

    public ChannelFollowFunction(UserRepository repository, String channelId, boolean following) {
        this.repository = repository;
        this.channelId = channelId;
        this.following = following;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        String token = (String) o;
        return this.repository.userService.followChannel(token, this.channelId, new FollowingBody(this.following));
    }
}
