/*
 * Observable source that fetches the user's following list: on subscription it takes each token
 * from userIdObservable, requests the list on the io scheduler and forwards the response, or a
 * replacement error, to the emitter on the main thread.
 */
package app.user.repository;

import com.cydario.user.network.models.FollowingResponse;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class UserFollowingSync implements ObservableOnSubscribe<FollowingResponse> {
    public final UserRepository repository;

    public UserFollowingSync(UserRepository repository) {
        this.repository = repository;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<FollowingResponse> emitter) {
        // The inner subscription is held by the repository's disposables, so disposing that
        // composite stops it.
        this.repository.disposables.add(this.repository.userIdObservable.flatMap(new UserFollowingFetchFunction(this.repository)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowingResponseHandler(emitter), new ExceptionForwarder(emitter), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
