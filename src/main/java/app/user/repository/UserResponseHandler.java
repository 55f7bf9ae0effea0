/*
 * Success callback for a user fetch: it emits the inner UserResponse once and completes the
 * emitter.
 */
package app.user.repository;

import com.cydario.user.network.models.User;
import com.cydario.user.network.models.UserResponse;

import app.cast.audio.SharedPrefsStore;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class UserResponseHandler implements Consumer<User> {
    public final ObservableEmitter emitter;
    public final UserRepository repository;

    public UserResponseHandler(UserRepository repository, ObservableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(User user) {
        ((SharedPrefsStore) this.repository.preferenceStore).putBoolean("full_user_sync", false);
        UserResponse userResponse = user.getUser();
        this.emitter.onNext(userResponse);
        this.emitter.onComplete();
    }
}
