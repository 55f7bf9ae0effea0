package app.deeplink;

import android.app.Application;

import app.playback.PlaybackManager;
import app.privacy.PrivacyPolicyRepository;
import app.user.session.ChannelFollowManager;

/**
 * get() builds a new PrivacyPolicyViewModel on every call. It reads each provider once, in the
 * order of the constructor parameters, and nothing is cached here.
 */
public final class DependencyFactory implements h2.a.a {

    public final h2.a.a<Application> applicationProvider;
    public final h2.a.a<PlaybackManager> playerApiProvider;
    public final h2.a.a<ChannelFollowManager> userManagerProvider;
    public final h2.a.a<PrivacyPolicyRepository> dataProvider;

    public DependencyFactory(h2.a.a<Application> applicationProvider, h2.a.a<PlaybackManager> playerApiProvider, h2.a.a<ChannelFollowManager> userManagerProvider, h2.a.a<PrivacyPolicyRepository> dataProvider) {
        this.applicationProvider = applicationProvider;
        this.playerApiProvider = playerApiProvider;
        this.userManagerProvider = userManagerProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        Application application = this.applicationProvider.get();
        PlaybackManager playerApi = this.playerApiProvider.get();
        ChannelFollowManager userManager = this.userManagerProvider.get();
        PrivacyPolicyRepository data = this.dataProvider.get();
        // Arguments are passed in the order the view model's constructor declares them.
        return new PrivacyPolicyViewModel(application, playerApi, userManager, data);
    }
}
