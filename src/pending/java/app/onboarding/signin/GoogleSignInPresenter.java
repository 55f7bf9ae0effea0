package app.onboarding.signin;

import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.base.interfaces.user.IUser;

import app.velnenex.SignInRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;
import i2.n.b.Intrinsics;

/**
 * Presenter for Google sign-in. It holds the view, the user read at construction and a
 * SignInRepository of its own.
 */
public final class GoogleSignInPresenter {

    public final IUser user;
    public final SignInView2 view;
    public SignInRepository signInRepository;

    public GoogleSignInPresenter(AppApiNetworkService networkService, SignInView2 view, ChannelFollowManager userManager, Scheduler mainThread) {
        Intrinsics.e(networkService, "networkService");
        Intrinsics.e(view, "view");
        Intrinsics.e(userManager, "userManager");
        Intrinsics.e(mainThread, "mainThread");
        this.view = view;
        // Reads the user once. Later reassignment of userManager.user is not seen here.
        this.user = userManager.user;
        this.signInRepository = new SignInRepository(networkService, userManager, mainThread);
    }
}
