/*
 * Creates a new NotificationSettingsViewModel on each get() call from four providers: application,
 * follow manager, shows repository and experiment manager. Nothing is cached, so each view model
 * is built from whatever the providers return at that call.
 */
package app.deeplink;

import android.app.Application;

import javax.inject.Provider;

import app.experiments.ExperimentManager;
import app.velnenex.MyShowsRepository;
import app.user.session.ChannelFollowManager;

public final class PlayerViewModelFactory implements Provider<NotificationSettingsViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<ExperimentManager> playerApiProvider;
    public final Provider<MyShowsRepository> repositoryProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;

    public PlayerViewModelFactory(Provider<Application> applicationProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<MyShowsRepository> repositoryProvider, Provider<ExperimentManager> playerApiProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.playerApiProvider = playerApiProvider;
    }

    @Override
    public NotificationSettingsViewModel get() {
        // The experiment manager comes from the field named playerApiProvider; arguments are
        // passed in the view model's constructor order.
        return new NotificationSettingsViewModel(this.applicationProvider.get(), this.userManagerProvider.get(), this.repositoryProvider.get(), this.playerApiProvider.get());
    }
}
