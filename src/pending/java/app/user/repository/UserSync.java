package app.user.repository;

import com.cydario.user.network.models.UserResponse;

import g2.b.l;
import g2.b.m;

public final class UserSync implements m<UserResponse> {
    public final String userId;
    public final UserRepository repository;

    public UserSync(UserRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override // g2.b.m
    public final void a(l<UserResponse> emitter) {
        // Tracked in repository.disposables. Consent errors reach subscribers through
        // HttpErrorHandler; a success also clears the full-sync flag.
        this.repository.disposables.c(this.repository.userIdObservable.j(new UserFetchFunction(this.repository, this.userId)).t(g2.b.z.i.c).n(g2.b.u.a.b.a()).r(new UserResponseHandler(this.repository, emitter), new HttpErrorHandler(emitter), g2.b.x.b.j.c, g2.b.x.b.j.d));
    }
}
