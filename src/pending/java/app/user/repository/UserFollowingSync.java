package app.user.repository;

import com.cydario.user.network.models.FollowingResponse;

import g2.b.l;
import g2.b.m;

public final class UserFollowingSync implements m<FollowingResponse> {
    public final UserRepository repository;

    public UserFollowingSync(UserRepository repository) {
        this.repository = repository;
    }

    @Override // g2.b.m
    public final void a(l<FollowingResponse> emitter) {
        // Tracked in repository.disposables, so disposing that container stops the fetch. Its
        // errors reach subscribers only as a new empty Exception.
        this.repository.disposables.c(this.repository.userIdObservable.j(new UserFollowingFetchFunction(this.repository)).t(g2.b.z.i.c).n(g2.b.u.a.b.a()).r(new FollowingResponseHandler(emitter), new ExceptionForwarder(emitter), g2.b.x.b.j.c, g2.b.x.b.j.d));
    }
}
