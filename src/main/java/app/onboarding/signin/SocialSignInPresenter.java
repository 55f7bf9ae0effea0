/*
 * Holds a view and a ProfileRepository built from the network service, the user manager and the
 * main-thread scheduler. It defines no actions of its own, and its disposable field starts out
 * null.
 */
package app.onboarding.signin;

import com.cydario.app.repositories.network.AppApiNetworkService;

import app.velnenex.ProfileRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class SocialSignInPresenter {

    public SocialSignInView view;
    public ProfileRepository profileRepository;

    public Disposable disposable;

    public interface SocialSignInView {

    }

    public SocialSignInPresenter(SocialSignInView view, AppApiNetworkService networkService, ChannelFollowManager userManager, Scheduler mainThread) {
        this.view = view;
        this.profileRepository = new ProfileRepository(networkService, userManager, mainThread);
    }

}
