/*
 * Assembles a new ExperimentManager on each get() call from six injected collaborators: the app
 * API service, the channel follow manager, an RxJava Scheduler, the playback manager, a
 * SharedRepository and an ExperimentsRepository. Every provider is called, in field order, before
 * the application module is checked for null. The values are passed to the constructor in that
 * same order.
 */
package e2.a.a.s0.modules;

import app.user.session.ChannelFollowManager;
import app.playback.PlaybackManager;
import app.experiments.ExperimentManager;
import app.velnenex.ExperimentsRepository;
import app.velnenex.SharedRepository;

import com.cydario.app.repositories.network.AppApiNetworkService;

import java.util.Objects;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class PlayerServiceFactory implements Provider {
    public final ApplicationModule module;
    public final Provider<AppApiNetworkService> serviceProvider;
    public final Provider<ChannelFollowManager> apiProvider;
    /**
     * Supplies the RxJava Scheduler that is passed as the third constructor argument.
     */
    public final Provider<Scheduler> repositoryProvider;
    /**
     * Supplies the PlaybackManager that is passed as the fourth constructor argument.
     */
    public final Provider<PlaybackManager> clientProvider;
    public final Provider<SharedRepository> settingsProvider;
    /**
     * Supplies the ExperimentsRepository that is passed last to the constructor.
     */
    public final Provider<ExperimentsRepository> storeProvider;

    public PlayerServiceFactory(ApplicationModule applicationModule, Provider<AppApiNetworkService> serviceProvider, Provider<ChannelFollowManager> apiProvider, Provider<Scheduler> repositoryProvider, Provider<PlaybackManager> clientProvider, Provider<SharedRepository> settingsProvider, Provider<ExperimentsRepository> storeProvider) {
        this.module = applicationModule;
        this.serviceProvider = serviceProvider;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        AppApiNetworkService appApiNetworkService = this.serviceProvider.get();
        ChannelFollowManager channelFollowManager = this.apiProvider.get();
        Scheduler repository = this.repositoryProvider.get();
        PlaybackManager playbackManager = this.clientProvider.get();
        SharedRepository sharedRepository = this.settingsProvider.get();
        ExperimentsRepository contentCache = this.storeProvider.get();
        Objects.requireNonNull(applicationModule);
        return new ExperimentManager(appApiNetworkService, channelFollowManager, repository, playbackManager, sharedRepository, contentCache);
    }
}
