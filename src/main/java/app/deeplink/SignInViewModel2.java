/*
 * Sign-in screen model for Google and Facebook logins. Each handler records the provider's data,
 * posts LoadingState, reads the current user id, and subscribes to the matching SignInRepository
 * call, keeping the Disposable in its own field. Success and failure go to ProviderConnectConsumer
 * and SignInErrorHandler, both of which receive this model. signInState is the one-shot channel
 * through which the screen sees IdleState, LoadingState and the outcomes, and onCleared disposes
 * whichever login subscriptions are still running.
 */
package app.deeplink;

import android.app.Application;

import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.app.repositories.models.signin.GoogleSignInBody;
import com.cydario.base.interfaces.user.IUser;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import app.velnenex.SignInRepository;
import app.onboarding.contract.SourceProvider;
import app.user.session.ChannelFollowManager;

import java.util.Objects;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProviderConnectConsumer;
import unnamed.SignInErrorHandler;
import androidx.lifecycle.AndroidViewModel;

public final class SignInViewModel2 extends AndroidViewModel {
    public final SignInRepository signInRepository;
    public final IUser currentUser;
    /**
     * Supplies the GoogleSignInClient; it must be assigned before signOutGoogle, which throws
     * while it is null.
     */
    public SourceProvider googleSignInClientOwner;
    public final SingleEventLiveData<ImportState> signInState;
    /**
     * Google id token and account id from the last successful Google result.
     */
    public SignInViewModel.GoogleSignInResultData loginCallbacks;
    /**
     * Facebook access token and user id from the last Facebook login.
     */
    public SignInViewModel.FacebookSignInResultData loginOptions;
    /**
     * Subscription of the Facebook login request.
     */
    public Disposable signInDisposable;
    /**
     * Subscription of the Google login request.
     */
    public Disposable googleDisposable;

    public SignInViewModel2(Application application,
                            ChannelFollowManager userManager,
                            final SignInRepository signInRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(signInRepository, "signInRepository");
        this.signInRepository = signInRepository;
        this.currentUser = userManager.user;
        this.signInState = new SingleEventLiveData<>();
    }

    @Override
    public void onCleared() {
        Disposable cVar = this.signInDisposable;
        // Only a subscription that is still running is disposed; a finished subscription, or one
        // never started, is left alone.
        if (cVar != null && !cVar.isDisposed()) {
            Disposable cVar2 = this.signInDisposable;
            if (cVar2 != null) {
                cVar2.dispose();
            }
        }
        Disposable cVar3 = this.googleDisposable;
        if (cVar3 != null && !cVar3.isDisposed()) {
            Disposable cVar4 = this.googleDisposable;
            if (cVar4 != null) {
                cVar4.dispose();
            }
            com.facebook.login.LoginManager.getInstance().logOut();
        }
    }

    public final void signOutGoogle() {
        SourceProvider sourceProvider = this.googleSignInClientOwner;
        if (sourceProvider != null) {
            com.google.android.gms.auth.api.signin.GoogleSignInClient source = sourceProvider.getSource();
            SignInRepository signInRepository = this.signInRepository;
            Intrinsics.checkNotNullExpressionValue(source, "googleSignInClient");
            Objects.requireNonNull(signInRepository);
            Intrinsics.checkNotNullParameter(source, "googleSignInClient");
            // signOut is started without waiting for its result, and the state moves to IdleState
            // right away.
            source.signOut();
            this.signInState.setValue(IdleState.INSTANCE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("googleSignInClientOwner");
        throw null;
    }

    /**
     * Signs in with the account Google's sign-in screen returned (request 99 of the login screen).
     * Without an account the state goes to IdleState, which shows the sign-in error. The Google data
     * is kept for the complete-profile screen that AccountNotFound leads to.
     */
    public final void handleGoogleSignInResult(GoogleSignInResult result) {
        GoogleSignInAccount account = result != null ? result.getSignInAccount() : null;
        // An unsuccessful result is treated like a missing account, and a null result is caught
        // before isSuccess is called.
        if (account == null || !result.isSuccess()) {
            this.signInState.setValue(IdleState.INSTANCE);
            return;
        }
        this.loginCallbacks = new SignInViewModel.GoogleSignInResultData(account.getIdToken(), account.getId());
        // The body carries the id token and the account id, and its two middle fields are left
        // null.
        GoogleSignInBody body = new GoogleSignInBody(account.getIdToken(), null, null, account.getId());
        // Posted before the request is subscribed, so it is set before the request can answer.
        this.signInState.setValue(new LoadingState(true));
        // The user id from before sign-in goes with the success state.
        String oldUserId = this.currentUser.getUserId();
        // Success goes to ProviderConnectConsumer with this model and the previous user id, and
        // failure goes to SignInErrorHandler with this model and the request body. No scheduler is
        // applied here, so the callbacks run wherever the repository's stream emits.
        this.googleDisposable = this.signInRepository.loginWithGoogle(body)
                .subscribe(new ProviderConnectConsumer<>(4, this, oldUserId), new SignInErrorHandler<>(5, this, body),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Signs in with the access token of a Facebook login; the Facebook data is kept for the
     * complete-profile screen that AccountNotFound leads to.
     */
    public final void handleFacebookSignInResult(String accessToken, String userId) {
        this.loginOptions = new SignInViewModel.FacebookSignInResultData(accessToken, userId);
        // The Facebook body takes the access token and user id, and its last field is left null.
        FacebookSignInBody body = new FacebookSignInBody(accessToken, userId, null);
        this.signInState.setValue(new LoadingState(true));
        String oldUserId = this.currentUser.getUserId();
        // Kept in signInDisposable, which onCleared disposes if it is still running; success and
        // failure use the same handler classes as the Google path, each with its own integer
        // argument.
        this.signInDisposable = this.signInRepository.loginWithFacebook(body)
                .subscribe(new ProviderConnectConsumer<>(3, this, oldUserId), new SignInErrorHandler<>(4, this, body),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Login providers; getDisplayName returns the text label, so GOOGLE yields "Google".
     */
    public enum LoginPlatform {
        FACEBOOK("Facebook"),
        GOOGLE("Google");

        private final String displayName;

        private LoginPlatform(String str) {
            this.displayName = str;
        }

        public final String getDisplayName() {
            return this.displayName;
        }
    }
}
