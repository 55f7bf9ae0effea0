/*
 * Success callback that emits the following response and then completes the emitter, so the
 * wrapping observable yields one value; further calls after completion are ignored by the emitter.
 */
package app.user.repository;

import com.cydario.user.network.models.FollowingResponse;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class FollowingResponseHandler implements Consumer<FollowingResponse> {
    public final ObservableEmitter emitter;

    public FollowingResponseHandler(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(FollowingResponse followingResponse) {
        this.emitter.onNext(followingResponse);
        this.emitter.onComplete();
    }
}
