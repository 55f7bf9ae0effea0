package app.user.repository;

import com.cydario.user.network.models.FollowingResponse;

/**
 * Emits exactly one response, then completes the emitter.
 */
public final class FollowingResponseHandler implements g2.b.w.c<FollowingResponse> {
    public final g2.b.l emitter;

    public FollowingResponseHandler(g2.b.l emitter) {
        this.emitter = emitter;
    }

    @Override // g2.b.w.c
    public final void accept(FollowingResponse followingResponse) {
        ((g2.b.x.e.e.k) this.emitter).e(followingResponse);
        ((g2.b.x.e.e.k) this.emitter).a();
    }
}
