/*
 * Injection provider that builds a new SignInViewModel on each get call from the application,
 * follow-manager and sign-in repository providers, resolving each one at call time.
 */
package app.deeplink;

import android.app.Application;

import javax.inject.Provider;

import app.velnenex.SignInRepository;
import app.user.session.ChannelFollowManager;

public final class PushViewModelFactory implements Provider<SignInViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<SignInRepository> signInRepositoryProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;

    /**
     * The providers are stored as given, without null checks.
     */
    public PushViewModelFactory(Provider<Application> applicationProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<SignInRepository> signInRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
        this.signInRepositoryProvider = signInRepositoryProvider;
    }

    @Override
    public final SignInViewModel get() {
        return new SignInViewModel(this.applicationProvider.get(), this.userManagerProvider.get(), this.signInRepositoryProvider.get());
    }
}
