/*
 * Injection provider that builds a new IntercomViewModel on each get call. It resolves the
 * application, the main-thread scheduler, the follow manager and the Intercom repository from
 * their providers at call time. Nothing is cached between calls. The view model constructor, not
 * this class, rejects null dependencies.
 */
package app.deeplink;

import android.app.Application;

import javax.inject.Provider;

import app.velnenex.IntercomRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

public final class IntercomViewModelFactory implements Provider<IntercomViewModel> {
    public final Provider<IntercomRepository> intercomRepositoryProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Scheduler> mainThreadProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;

    public IntercomViewModelFactory(Provider<Application> applicationProvider, Provider<Scheduler> mainThreadProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<IntercomRepository> intercomRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.userManagerProvider = userManagerProvider;
        this.intercomRepositoryProvider = intercomRepositoryProvider;
    }

    @Override
    public final IntercomViewModel get() {
        return new IntercomViewModel(this.applicationProvider.get(), this.mainThreadProvider.get(), this.userManagerProvider.get(), this.intercomRepositoryProvider.get());
    }
}
