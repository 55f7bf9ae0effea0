/*
 * For each subscriber, asks the BaseRepository's user for a JWT through a JwtObserver wrapping the
 * emitter, which emits once and completes when the token arrives.
 */
package app.velnenex;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class UserJwtSubscriber implements ObservableOnSubscribe {
    public final BaseRepository repository;

    public UserJwtSubscriber(BaseRepository baseRepository) {
        this.repository = baseRepository;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        this.repository.user.getJWT(new JwtObserver(emitter));
    }
}
