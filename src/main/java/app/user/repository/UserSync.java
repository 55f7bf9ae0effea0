/*
 * Observable source that loads the user: on subscription it maps each token from userIdObservable
 * to a getUser call on the io scheduler, then on the main thread UserResponseHandler emits the
 * result and clears the full-sync flag, or HttpErrorHandler fails the stream, turning
 * consent-required 418 responses into UserConsentError.
 */
package app.user.repository;

import com.cydario.user.network.models.UserResponse;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class UserSync implements ObservableOnSubscribe<UserResponse> {
    public final String userId;
    public final UserRepository repository;

    public UserSync(UserRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<UserResponse> emitter) {
        // The request's subscription lives in the repository's disposables rather than the
        // emitter, so disposing that composite cancels it.
        this.repository.disposables.add(this.repository.userIdObservable.flatMap(new UserFetchFunction(this.repository, this.userId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserResponseHandler(this.repository, emitter), new HttpErrorHandler(emitter), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
