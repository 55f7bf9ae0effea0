package app.user.repository;

import com.cydario.user.network.models.JWTResponse;
import io.reactivex.ObservableEmitter;

public final class JWTResponseHandler implements g2.b.w.c<JWTResponse> {
    public final ObservableEmitter emitter;

    public JWTResponseHandler(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override // g2.b.w.c
    public final void accept(JWTResponse jwtResponse) {
        this.emitter.onNext(jwtResponse);
        this.emitter.onComplete();
    }
}
