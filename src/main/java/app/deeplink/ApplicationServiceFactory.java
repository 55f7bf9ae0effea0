/*
 * Injection provider that builds a new ChannelPlaybackViewModel on every get() call, taking the
 * Application and the ChannelFollowManager from their own providers at that moment; the
 * constructor only stores the two providers.
 */
package app.deeplink;

import android.app.Application;

import app.user.session.ChannelFollowManager;
import javax.inject.Provider;

public final class ApplicationServiceFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;

    public ApplicationServiceFactory(Provider<Application> applicationProvider, Provider<ChannelFollowManager> userManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public Object get() {
        return new ChannelPlaybackViewModel(this.applicationProvider.get(), this.userManagerProvider.get());
    }
}
