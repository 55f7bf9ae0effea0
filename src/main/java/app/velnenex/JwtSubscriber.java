/*
 * On each subscription, asks the repository's user for a JWT through a JwtEmitter wrapping the
 * emitter, which emits the token and completes when getJWT calls back.
 */
package app.velnenex;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class JwtSubscriber implements ObservableOnSubscribe {
    public final UserRepositoryBase repository;

    public JwtSubscriber(UserRepositoryBase userRepositoryBase) {
        this.repository = userRepositoryBase;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        this.repository.user.getJWT(new JwtEmitter(emitter));
    }
}
