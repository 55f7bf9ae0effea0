/*
 * Builds a new UserProfileViewModel on each get() call from four injected providers, one for each
 * constructor argument.
 */
package app.onboarding.signin;

import android.app.Application;

import app.velnenex.IntercomRepository;
import app.velnenex.UserAccountRepository;
import app.user.session.ChannelFollowManager;
import javax.inject.Provider;

public final class UserProfileViewModelFactory implements Provider {

  public final Provider<Application> applicationProvider;
  public final Provider<ChannelFollowManager> userManagerProvider;
  public final Provider<UserAccountRepository> userRepositoryProvider;
  public final Provider<IntercomRepository> intercomRepositoryProvider;

  public UserProfileViewModelFactory(final Provider<Application> applicationProvider, final Provider<ChannelFollowManager> userManagerProvider, final Provider<UserAccountRepository> userRepositoryProvider, final Provider<IntercomRepository> intercomRepositoryProvider) {
    super();
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
  }

  /**
   * Each provider is asked at call time rather than at construction, so every model gets whatever
   * instances the providers return then. A null from any provider fails the model's non-null
   * checks.
   */
  public Object get() {
    return new UserProfileViewModel(this.applicationProvider.get(), this.userManagerProvider.get(), this.userRepositoryProvider.get(), this.intercomRepositoryProvider.get());
  }
}
