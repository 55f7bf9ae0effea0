package app.user.repository;

import com.cydario.user.network.models.JWTResponse;

public final class JWTResponseHandler implements g2.b.w.c<JWTResponse> {
    public final g2.b.l emitter;

    public JWTResponseHandler(g2.b.l emitter) {
        this.emitter = emitter;
    }

    @Override // g2.b.w.c
    public final void accept(JWTResponse jwtResponse) {
        ((g2.b.x.e.e.k) this.emitter).e(jwtResponse);
        ((g2.b.x.e.e.k) this.emitter).a();
    }
}
