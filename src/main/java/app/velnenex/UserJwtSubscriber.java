package app.velnenex;

import io.reactivex.ObservableEmitter;

public final class UserJwtSubscriber implements g2.b.m {
    public final BaseRepository repository;

    public UserJwtSubscriber(BaseRepository baseRepository) {
        this.repository = baseRepository;
    }

    @Override // g2.b.m
    public final void a(ObservableEmitter emitter) {
        // Works with any BaseRepository, whereas JwtSubscriber needs a UserRepositoryBase.
        this.repository.user.getJWT(new JwtObserver(emitter));
    }
}
