package app.user.repository;

import com.cydario.user.network.models.User;
import com.cydario.user.network.models.UserResponse;

import app.cast.audio.SharedPrefsStore;
import io.reactivex.ObservableEmitter;

public final class UserResponseHandler implements g2.b.w.c<User> {
    public final ObservableEmitter emitter;
    public final UserRepository repository;

    public UserResponseHandler(UserRepository repository, ObservableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override // g2.b.w.c
    public final void accept(User user) {
        ((SharedPrefsStore) this.repository.preferenceStore).putBoolean("full_user_sync", false);
        UserResponse userResponse = user.getUser();
        this.emitter.onNext(userResponse);
        this.emitter.onComplete();
    }
}
