package app.velnenex;

import io.reactivex.ObservableEmitter;

public final class JwtSubscriber implements g2.b.m {
    public final UserRepositoryBase repository;

    public JwtSubscriber(UserRepositoryBase userRepositoryBase) {
        this.repository = userRepositoryBase;
    }

    @Override // g2.b.m
    public final void a(ObservableEmitter emitter) {
        // Hands the emitter to a JwtEmitter, which receives the user's JWT callback.
        this.repository.user.getJWT(new JwtEmitter(emitter));
    }
}
