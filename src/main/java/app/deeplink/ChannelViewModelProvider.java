/*
 * Injection provider that builds a new ChannelViewModel2 on each get, pulling each of its eight
 * dependencies from its own Provider at that moment, so whether instances are shared depends on
 * those providers' scopes.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.ShowRepository;
import app.cache.ContentCache;
import app.experiments.ExperimentManager;
import app.privacy.PrivacyPolicyRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChannelViewModelProvider
implements Provider {
    public final Provider<ChannelFollowManager> userManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Scheduler> computationThreadProvider;
    public final Provider<PrivacyPolicyRepository> remoteConfigManagerProvider;
    public final Provider<ContentCache> showAndEpisodeCacheProvider;
    public final Provider<ExperimentManager> experimentsManagerProvider;
    /**
     * Both scheduler providers have the same type, so only constructor position tells them apart:
     * mainThread comes before computationThread here and in the view model constructor.
     */
    public final Provider<Scheduler> mainThreadProvider;
    public final Provider<ShowRepository> channelRepositoryProvider;

    public ChannelViewModelProvider(Provider<Application> applicationProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<ContentCache> showAndEpisodeCacheProvider, Provider<ShowRepository> channelRepositoryProvider, Provider<ExperimentManager> experimentsManagerProvider, Provider<PrivacyPolicyRepository> remoteConfigManagerProvider, Provider<Scheduler> mainThreadProvider, Provider<Scheduler> computationThreadProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
        this.showAndEpisodeCacheProvider = showAndEpisodeCacheProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.experimentsManagerProvider = experimentsManagerProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.computationThreadProvider = computationThreadProvider;
    }

    @Override
    public Object get() {
        Application application = this.applicationProvider.get();
        ChannelFollowManager channelFollowManager = this.userManagerProvider.get();
        ContentCache contentCache = this.showAndEpisodeCacheProvider.get();
        ShowRepository showRepository = this.channelRepositoryProvider.get();
        ExperimentManager experimentManager = this.experimentsManagerProvider.get();
        PrivacyPolicyRepository privacyPolicyRepository = this.remoteConfigManagerProvider.get();
        Scheduler mainThread = this.mainThreadProvider.get();
        Scheduler computationThread = this.computationThreadProvider.get();
        // Argument order must match the view model constructor, since swapping the two schedulers
        // still compiles but moves work onto the other thread.
        return new ChannelViewModel2(application, channelFollowManager, contentCache, showRepository, experimentManager, privacyPolicyRepository, mainThread, computationThread);
    }
}
