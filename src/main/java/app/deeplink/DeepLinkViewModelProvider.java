/*
 * javax.inject Provider that creates a new SignInViewModel2 on each get(). It passes the
 * Application, the ChannelFollowManager and the SignInRepository in that constructor order.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.SignInRepository;
import app.user.session.ChannelFollowManager;
import javax.inject.Provider;

public final class DeepLinkViewModelProvider implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<ChannelFollowManager> contentProvider;
    public final Provider<SignInRepository> repositoryProvider;

    public DeepLinkViewModelProvider(Provider<Application> applicationProvider, Provider<ChannelFollowManager> contentProvider, Provider<SignInRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.contentProvider = contentProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Every get() asks all three providers again, so their own scoping decides whether view
        // models share the same dependency instances.
        return new SignInViewModel2(this.applicationProvider.get(), this.contentProvider.get(), this.repositoryProvider.get());
    }
}
