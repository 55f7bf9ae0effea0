/*
 * flatMap step that turns each token into a getUser request, choosing the second argument from a
 * stored preference flag.
 */
package app.user.repository;

import app.cast.audio.SharedPrefsStore;
import io.reactivex.functions.Function;

public final class UserFetchFunction implements Function {
    public final String userId;
    public final UserRepository repository;

    public UserFetchFunction(UserRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        // full_user_sync defaults to true, so the first fetch is a full sync; UserResponseHandler
        // clears it after a successful response, and later fetches send userId.
        String token = (String) o;
        // A pending full sync requests the user with an empty second argument.
        return this.repository.userService.getUser(token, ((SharedPrefsStore) this.repository.preferenceStore).getBoolean("full_user_sync", true) ? "" : this.userId);
    }
}
