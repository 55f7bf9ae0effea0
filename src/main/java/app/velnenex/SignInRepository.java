/*
 * Links or signs in social accounts for the current user. Each of the four public methods waits
 * for the user JWT, passes it with the body to JwtRequestMapper and the reply to ResponseMapper,
 * then runs on io and delivers on mainThread. parseResponse builds a Request object from a JSON
 * reply.
 */
package app.velnenex;

import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.app.repositories.models.signin.GoogleSignInBody;
import com.cydario.app.repositories.network.AppApiNetworkService;
import app.player.api.Request;
import app.service.ServiceLocator;
import app.cast.audio.JsonObjectWrapper;
import app.user.session.ChannelFollowManager;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonObject;
import unnamed.ResponseMapper;
import unnamed.JwtRequestMapper;

public final class SignInRepository extends UserRepositoryBase {

    public final AppApiNetworkService networkService;

    public SignInRepository(AppApiNetworkService networkService, ChannelFollowManager userManager, Scheduler mainThread) {
        super(userManager, mainThread);
        this.networkService = networkService;
    }

    // Copies the raw sign-in response into a fresh JSON request object
    public static final Request parseResponse(SignInRepository repository, JsonObject jsonResponse) {
        // A null repository throws NullPointerException before any JSON work.
        Objects.requireNonNull(repository);
        // createRequest must return a JsonObjectWrapper, or the cast below throws
        // ClassCastException.
        Request json = ServiceLocator.createRequest();
        // A null jsonResponse throws NullPointerException here.
        String text = jsonResponse.toString();
        ((JsonObjectWrapper) json).parse(text);
        Intrinsics.checkNotNullExpressionValue(json, "json");
        return json;
    }

    /**
     * Each method passes its own pair of numbers to the two mappers: 2 and 1 here, 3 and 2 for
     * Google, 5 and 4 and then 6 and 5 for the login methods; keep each pair with its body type
     * when editing.
     */
    public final Observable<Request> signInWithFacebook(FacebookSignInBody body) {
        Intrinsics.checkNotNullParameter(body, "body");
        Observable<Request> observeOn = getUserJwt().flatMap(new JwtRequestMapper<>(2, this, body)).flatMap(new ResponseMapper<>(1, this)).subscribeOn(Schedulers.io()).observeOn(mainThread);
        Intrinsics.checkNotNullExpressionValue(observeOn, "userJwt\n                …   .observeOn(mainThread)");
        return observeOn;
    }

    public final Observable<Request> signInWithGoogle(GoogleSignInBody body) {
        Intrinsics.checkNotNullParameter(body, "body");
        Observable<Request> observeOn = getUserJwt().flatMap(new JwtRequestMapper<>(3, this, body)).flatMap(new ResponseMapper<>(2, this)).subscribeOn(Schedulers.io()).observeOn(mainThread);
        Intrinsics.checkNotNullExpressionValue(observeOn, "userJwt\n                …   .observeOn(mainThread)");
        return observeOn;
    }

    /**
     * Signs in to the account the Facebook login belongs to, as the login screen does; the
     * signInWith methods attach a login to the current user instead.
     */
    public final Observable<Request> loginWithFacebook(FacebookSignInBody body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // The same chain as signInWithFacebook with the pair 5 and 4; a null body is rejected
        // before any request starts.
        return getUserJwt().flatMap(new JwtRequestMapper<>(5, this, body)).flatMap(new ResponseMapper<>(4, this)).subscribeOn(Schedulers.io()).observeOn(mainThread);
    }

    /**
     * Signs in to the account the Google login belongs to, as the login screen does.
     */
    public final Observable<Request> loginWithGoogle(GoogleSignInBody body) {
        Intrinsics.checkNotNullParameter(body, "body");
        return getUserJwt().flatMap(new JwtRequestMapper<>(6, this, body)).flatMap(new ResponseMapper<>(5, this)).subscribeOn(Schedulers.io()).observeOn(mainThread);
    }
}
