/*
 * Creates a new FollowingViewModel2 on each get() call from the follow manager, account repository
 * and suggested channels providers. Each new view model registers itself with the user, so each
 * must be cleared in order to unregister.
 */
package app.deeplink;

import javax.inject.Provider;

import app.velnenex.SuggestedChannelsRepository;
import app.velnenex.UserAccountRepository;
import app.user.session.ChannelFollowManager;

public final class FollowingViewModelFactory2 implements Provider<FollowingViewModel2> {
    public final Provider<SuggestedChannelsRepository> onboardingRepositoryProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;
    public final Provider<UserAccountRepository> userRepositoryProvider;

    public FollowingViewModelFactory2(Provider<ChannelFollowManager> userManagerProvider, Provider<UserAccountRepository> userRepositoryProvider, Provider<SuggestedChannelsRepository> onboardingRepositoryProvider) {
        this.userManagerProvider = userManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    }

    @Override
    public FollowingViewModel2 get() {
        // Arguments follow the constructor's order: manager, then account repository, then
        // suggested channels.
        return new FollowingViewModel2(this.userManagerProvider.get(), this.userRepositoryProvider.get(), this.onboardingRepositoryProvider.get());
    }
}
