/*
 * Success callback that emits the refreshed JWT response once and completes the emitter, turning
 * the refresh call into a single-value observable for its subscribers.
 */
package app.user.repository;

import com.cydario.user.network.models.JWTResponse;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class JWTResponseHandler implements Consumer<JWTResponse> {
    public final ObservableEmitter emitter;

    public JWTResponseHandler(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(JWTResponse jwtResponse) {
        this.emitter.onNext(jwtResponse);
        this.emitter.onComplete();
    }
}
