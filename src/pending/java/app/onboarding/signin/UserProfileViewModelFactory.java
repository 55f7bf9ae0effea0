package app.onboarding.signin;

import android.app.Application;

import app.velnenex.IntercomRepository;
import app.velnenex.UserAccountRepository;
import app.user.session.ChannelFollowManager;

/**
 * Each get() builds a new UserProfileViewModel, resolving all four providers at that moment.
 */
public final class UserProfileViewModelFactory implements h2.a.a {

  public final h2.a.a<Application> applicationProvider;
  public final h2.a.a<ChannelFollowManager> userManagerProvider;
  public final h2.a.a<UserAccountRepository> userRepositoryProvider;
  public final h2.a.a<IntercomRepository> intercomRepositoryProvider;

  public UserProfileViewModelFactory(final h2.a.a<Application> applicationProvider, final h2.a.a<ChannelFollowManager> userManagerProvider, final h2.a.a<UserAccountRepository> userRepositoryProvider, final h2.a.a<IntercomRepository> intercomRepositoryProvider) {
    super();
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
  }

  public Object get() {
    // Provider order must match the constructor: application, user manager, user repository,
    // Intercom repository.
    return new UserProfileViewModel((Application)this.applicationProvider.get(), (ChannelFollowManager)this.userManagerProvider.get(), (UserAccountRepository)this.userRepositoryProvider.get(), (IntercomRepository)this.intercomRepositoryProvider.get());
  }
}
