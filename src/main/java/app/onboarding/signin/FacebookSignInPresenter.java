/*
 * Signs a user in with a Facebook body through a SignInRepository that the presenter builds
 * itself, reporting to FacebookSignInView. The presenter copies the user from the follow manager
 * at construction, and signInWithFacebookBody reads that user's id when it is called.
 */
package app.onboarding.signin;

import android.view.View;

import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.base.errors.UserConsentError;
import com.cydario.base.interfaces.user.IUser;

import app.velnenex.SignInRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public class FacebookSignInPresenter {

    public FacebookSignInView view;
    public IUser user;
    public SignInRepository signInRepository;

    /**
     * Holds only the latest sign-in subscription. Nothing in this class disposes it.
     */
    public Disposable disposable;

    public interface FacebookSignInView {
        void onSignInFailed();

        void onSignInProgress(int visibility);

        void onConsentFailed(UserConsentError error, FacebookSignInBody body);

        void onSignInSuccess(String oldUserId);
    }

    public FacebookSignInPresenter(AppApiNetworkService networkService, FacebookSignInView view, ChannelFollowManager userManager, Scheduler mainThread) {
        this.view = view;
        this.user = userManager.user;
        this.signInRepository = new SignInRepository(networkService, userManager, mainThread);
    }

    /**
     * Signs in with a Facebook body, e.g. the one the consent dialog handed back. Success goes to
     * ConnectProviderHandler with the user id from before sign-in; errors to
     * FacebookSignInErrorHandler.
     */
    public final void signInWithFacebookBody(FacebookSignInBody body) {
        view.onSignInProgress(View.VISIBLE);
        // The user id is read as the call is made, before the request runs, so the success handler
        // receives the id the user had before signing in.
        disposable = signInRepository.signInWithFacebook(body)
                .subscribe(new ConnectProviderHandler(this, user.getUserId()), new FacebookSignInErrorHandler(this, body),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
