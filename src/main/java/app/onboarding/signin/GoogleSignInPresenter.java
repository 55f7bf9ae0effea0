package app.onboarding.signin;

import com.cydario.app.repositories.models.signin.GoogleSignInBody;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.base.interfaces.user.IUser;

import app.velnenex.SignInRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.functions.Functions;
import unnamed.ProviderConnectConsumer;
import unnamed.SignInErrorHandler;

/**
 * Presenter for Google sign-in. It holds the view, the user read at construction and a
 * SignInRepository of its own.
 */
public final class GoogleSignInPresenter {

    public final IUser user;
    public final SignInView2 view;
    public SignInRepository signInRepository;

    public GoogleSignInPresenter(AppApiNetworkService networkService, SignInView2 view, ChannelFollowManager userManager, Scheduler mainThread) {
        Intrinsics.checkNotNullParameter(networkService, "networkService");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        this.view = view;
        // Reads the user once. Later reassignment of userManager.user is not seen here.
        this.user = userManager.user;
        this.signInRepository = new SignInRepository(networkService, userManager, mainThread);
    }

    /**
     * Signs in again with the Google body the consent dialog handed back. Success connects the
     * user and leaves the login screen; a consent error opens the dialog again, any other error
     * shows the sign-in error.
     */
    public final void signInWithGoogleIdToken(GoogleSignInBody body) {
        Intrinsics.checkNotNullParameter(body, "body");
        String oldUserId = this.user.getUserId();
        this.signInRepository.signInWithGoogle(body)
                .subscribe(new ProviderConnectConsumer<>(0, this, oldUserId), new SignInErrorHandler<>(1, this, body),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
