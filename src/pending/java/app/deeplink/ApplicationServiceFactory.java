package app.deeplink;

import android.app.Application;

import app.user.session.ChannelFollowManager;

/**
 * Builds a new UserViewModel on every get(), reading both providers again each time; nothing is
 * cached here.
 */
public final class ApplicationServiceFactory implements h2.a.a {
    public final h2.a.a<Application> applicationProvider;
    public final h2.a.a<ChannelFollowManager> userManagerProvider;

    public ApplicationServiceFactory(h2.a.a<Application> applicationProvider, h2.a.a<ChannelFollowManager> userManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public Object get() {
        return new UserViewModel(this.applicationProvider.get(), this.userManagerProvider.get());
    }
}
