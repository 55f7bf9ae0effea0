/*
 * Observable source that, on each subscription, asks the user service for a new JWT using an auth
 * body built from the client id and refresh token. The request runs on the io scheduler, results
 * return on the main thread, and JWTResponseHandler or ErrorForwarder then completes or fails the
 * emitter.
 */
package app.user.repository;

import com.cydario.user.network.models.AuthorizationBody;
import com.cydario.user.network.models.JWTResponse;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class JWTRefresher implements ObservableOnSubscribe<JWTResponse> {
    public final String clientId;
    public final String refreshToken;
    public final UserRepository repository;

    public JWTRefresher(UserRepository repository, String clientId, String refreshToken) {
        this.repository = repository;
        this.clientId = clientId;
        this.refreshToken = refreshToken;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<JWTResponse> emitter) {
        // The request's subscription joins the repository's shared disposables, so disposing that
        // composite cancels an in-flight refresh.
        this.repository.disposables.add(this.repository.userService.refreshJWT(AuthorizationBody.createAuthBody(this.clientId, this.refreshToken)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JWTResponseHandler(emitter), new ErrorForwarder(emitter), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
