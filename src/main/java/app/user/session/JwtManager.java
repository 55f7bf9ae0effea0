/*
 * Keeps the user's JWT and its identity fields in memory and mirrors them to a key-value store; it
 * refreshes the token through UserService. The constructor loads userId, deviceId, token and
 * expires from the store. refreshJwt sends userId and deviceId, and the success handler passes the
 * response to updateJwt, which overwrites the fields, saves them and reports the old and new user
 * ids to ratingsSource. Callers waiting for a token sit in listeners; when a refresh ends, each
 * one is called with the current token and the list is cleared. A non-empty disposables means a
 * request is already running.
 */
package app.user.session;

import com.cydario.base.interfaces.user.IOnGetJWT;
import com.cydario.user.User;
import com.cydario.user.network.UserService;
import com.cydario.user.network.models.AuthorizationBody;
import com.cydario.user.network.models.JWTResponse;

import app.cast.audio.SharedPrefsStore;
import app.player.api.Handle;
import app.service.ServiceLocator;
import app.user.di.UserComponentImpl;
import app.user.observers.UserObservers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class JwtManager {
    public UserService userService;
    public UserObservers ratingsSource;

    public ArrayList<IOnGetJWT> listeners = new ArrayList<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    public Handle jwtStore;

    public String userId;
    public String deviceId;
    public String token;
    public long expires;

    public JwtManager() {
        UserComponentImpl userComponent = (UserComponentImpl) User.getUserComponent();
        userService = userComponent.userServiceProvider.get();
        ratingsSource = userComponent.ratingsSourceProvider.get();

        jwtStore = ServiceLocator.getHandle("user-jwt");
        // The cast requires the handle registered as user-jwt to be a SharedPrefsStore.
        userId = ((SharedPrefsStore) jwtStore).getString("userId");
        deviceId = ((SharedPrefsStore) jwtStore).getString("deviceId");
        token = ((SharedPrefsStore) jwtStore).getString("token");
        expires = ((SharedPrefsStore) jwtStore).getLong("expires");
    }


    /**
     * Every listener gets the same token, which after a failed refresh is the one held before.
     * Clearing disposables afterwards lets refreshJwt start a new request.
     */
    public final void notifyListeners() {
        for (int i = 0; i< listeners.size(); i++) {
            listeners.get(i).onGetJWT(token);
        }
        disposables.clear();
        listeners.clear();
    }

    public void updateJwt(JWTResponse model) {
        if (model != null) {
            // Captured before it is overwritten, so observers receive both the old and the new id.
            String prevUserId = userId;
            JWTResponse.JWT jwt = model.getJwt();
            userId = jwt.getUserId();
            deviceId = jwt.getDeviceId();
            token = jwt.getToken();
            expires = jwt.getExpires();
            // Saved before observers are told, so anything reacting to the change finds the new
            // values already in the store.
            persistJwt();
            ratingsSource.notifyUserJWTMutated(prevUserId, userId);
        }
    }

    public final boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public void refreshJwt() {
        // A request starts only when disposables.size() is 0. Both handlers end in notifyListeners,
        // whatever the outcome.
        if (disposables.size() == 0) {
            // expires is set to 0 before the request; only updateJwt sets it again, so after a
            // failed refresh it stays 0 in memory while the store keeps the old value.
            expires = 0;
            // The network call runs on the io scheduler, and its result is delivered on the
            // Android main thread, where notifyListeners then runs.
            disposables.add(userService.refreshJWT(AuthorizationBody.createAuthBody(userId, deviceId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JwtResponseHandler(this),
                            new JwtRefreshErrorHandler(this),
                            Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }

    /**
     * Writes all four fields under the same keys the constructor reads, so a later JwtManager
     * restores them.
     */
    public final void persistJwt() {
        ((SharedPrefsStore) jwtStore).putString("userId", userId);
        ((SharedPrefsStore) jwtStore).putString("deviceId", deviceId);
        ((SharedPrefsStore) jwtStore).putString("token", token);
        ((SharedPrefsStore) jwtStore).putLong("expires", expires);
    }
}
