/*
 * Injection provider that builds a new FollowingViewModel on each get call. It pulls the
 * application, the main-thread scheduler, the follow manager and the shows repository from their
 * providers at that moment. Nothing is cached, so every call returns a distinct view model. The
 * providers are stored without checks, and the view model constructor rejects any null they
 * return.
 */
package app.deeplink;

import android.app.Application;

import javax.inject.Provider;

import app.velnenex.MyShowsRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

public final class FollowingViewModelFactory implements Provider<FollowingViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<MyShowsRepository> followingRepositoryProvider;
    public final Provider<Scheduler> mainThreadProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;

    public FollowingViewModelFactory(Provider<Application> applicationProvider, Provider<Scheduler> mainThreadProvider, Provider<ChannelFollowManager> userManagerProvider, Provider<MyShowsRepository> followingRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.userManagerProvider = userManagerProvider;
        this.followingRepositoryProvider = followingRepositoryProvider;
    }

    @Override
    public final FollowingViewModel get() {
        return new FollowingViewModel(this.applicationProvider.get(), this.mainThreadProvider.get(), this.userManagerProvider.get(), this.followingRepositoryProvider.get());
    }
}
