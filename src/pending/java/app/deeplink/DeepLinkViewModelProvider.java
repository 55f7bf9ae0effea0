package app.deeplink;

import android.app.Application;

import app.velnenex.SignInRepository;
import app.user.session.ChannelFollowManager;

/**
 * Despite its name, this builds a new SignInViewModel2 on each get(), from the application,
 * ChannelFollowManager and SignInRepository providers.
 */
public final class DeepLinkViewModelProvider implements h2.a.a {
    public final h2.a.a<Application> applicationProvider;
    public final h2.a.a<ChannelFollowManager> contentProvider;
    public final h2.a.a<SignInRepository> repositoryProvider;

    public DeepLinkViewModelProvider(h2.a.a<Application> applicationProvider, h2.a.a<ChannelFollowManager> contentProvider, h2.a.a<SignInRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.contentProvider = contentProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new SignInViewModel2(this.applicationProvider.get(), this.contentProvider.get(), this.repositoryProvider.get());
    }
}
