package app.user.repository;

import com.cydario.user.network.models.FollowingResponse;
import io.reactivex.ObservableEmitter;

/**
 * Emits exactly one response, then completes the emitter.
 */
public final class FollowingResponseHandler implements g2.b.w.c<FollowingResponse> {
    public final ObservableEmitter emitter;

    public FollowingResponseHandler(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override // g2.b.w.c
    public final void accept(FollowingResponse followingResponse) {
        this.emitter.onNext(followingResponse);
        this.emitter.onComplete();
    }
}
