package app.user.repository;

import com.cydario.user.network.models.AuthorizationBody;
import com.cydario.user.network.models.JWTResponse;

import g2.b.l;
import g2.b.m;

public final class JWTRefresher implements m<JWTResponse> {
    public final String clientId;
    public final String refreshToken;
    public final UserRepository repository;

    public JWTRefresher(UserRepository repository, String clientId, String refreshToken) {
        this.repository = repository;
        this.clientId = clientId;
        this.refreshToken = refreshToken;
    }

    @Override // g2.b.m
    public final void a(l<JWTResponse> emitter) {
        // Does not wait for userIdObservable: the refresh uses only clientId and refreshToken. Any
        // failure reaches subscribers as a new empty Exception.
        this.repository.disposables.c(this.repository.userService.refreshJWT(AuthorizationBody.createAuthBody(this.clientId, this.refreshToken)).t(g2.b.z.i.c).n(g2.b.u.a.b.a()).r(new JWTResponseHandler(emitter), new ErrorForwarder(emitter), g2.b.x.b.j.c, g2.b.x.b.j.d));
    }
}
