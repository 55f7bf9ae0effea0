/*
 * javax.inject provider for PlaylistSurveyViewModel. It stores one upstream provider for each
 * constructor argument and uses all four only when get() is called.
 */
package app.deeplink;

import android.app.Application;

import app.playback.PlaybackManager;
import app.privacy.PrivacyPolicyRepository;
import app.user.session.ChannelFollowManager;
import javax.inject.Provider;

/**
 * get() builds a new PlaylistSurveyViewModel on every call. It reads each provider once, in the
 * order of the constructor parameters, and nothing is cached here.
 */
public final class DependencyFactory implements Provider {

    public final Provider<Application> applicationProvider;
    public final Provider<PlaybackManager> playerApiProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;
    public final Provider<PrivacyPolicyRepository> remoteConfigManagerProvider;

    /**
     * The providers are stored as given. None is called or null-checked until get(), so a null
     * provider fails only at that point.
     */
    public DependencyFactory(Provider<Application> applicationProvider, Provider<PlaybackManager> playerApiProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<PrivacyPolicyRepository> remoteConfigManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.playerApiProvider = playerApiProvider;
        this.userManagerProvider = userManagerProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    }

    @Override
    public Object get() {
        Application application = this.applicationProvider.get();
        PlaybackManager playerApi = this.playerApiProvider.get();
        ChannelFollowManager userManager = this.userManagerProvider.get();
        PrivacyPolicyRepository remoteConfigManager = this.remoteConfigManagerProvider.get();
        // get() returns Object because the class implements the raw Provider type, so callers must
        // cast the result to PlaylistSurveyViewModel. Each call hands back a separate instance,
        // and the caller owns it.
        return new PlaylistSurveyViewModel(application, playerApi, userManager, remoteConfigManager);
    }
}
