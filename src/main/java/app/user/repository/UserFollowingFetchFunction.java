/*
 * Maps each upstream token to the service's request for the user's following list; input that is
 * not a String fails at the cast.
 */
package app.user.repository;

public final class UserFollowingFetchFunction implements io.reactivex.functions.Function {
    public final UserRepository repository;

    public UserFollowingFetchFunction(UserRepository repository) {
        this.repository = repository;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        String token = (String) o;
        return this.repository.userService.getUserFollowing(token);
    }
}
