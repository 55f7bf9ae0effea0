package app.user.repository;

import com.cydario.user.network.models.User;
import com.cydario.user.network.models.UserResponse;

import app.cast.audio.SharedPrefsStore;

public final class UserResponseHandler implements g2.b.w.c<User> {
    public final g2.b.l emitter;
    public final UserRepository repository;

    public UserResponseHandler(UserRepository repository, g2.b.l emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override // g2.b.w.c
    public final void accept(User user) {
        ((SharedPrefsStore) this.repository.preferenceStore).putBoolean2("full_user_sync", false);
        UserResponse userResponse = user.getUser();
        ((g2.b.x.e.e.k) this.emitter).e(userResponse);
        ((g2.b.x.e.e.k) this.emitter).a();
    }
}
