/*
 * Turns a token from upstream into an unfollow request for the channel fixed at construction; a
 * non-String input fails at the cast.
 */
package app.user.repository;

public final class ChannelUnfollowFunction implements io.reactivex.functions.Function {
    public final String channelId;
    public final UserRepository repository;

    public ChannelUnfollowFunction(UserRepository repository, String channelId) {
        this.repository = repository;
        this.channelId = channelId;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        String token = (String) o;
        return this.repository.userService.unfollowChannel(token, this.channelId);
    }
}
