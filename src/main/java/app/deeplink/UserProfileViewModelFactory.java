/*
 * Injection provider that builds a new UserProfileViewModel on every get(). Each model registers
 * itself as an observer of the user when built, so each one obtained here must reach onCleared to
 * unregister.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.SharedRepository;
import app.experiments.ExperimentManager;
import app.user.session.ChannelFollowManager;
import javax.inject.Provider;

public final class UserProfileViewModelFactory implements Provider {
  public final Provider<Application> applicationProvider;
  public final Provider<ChannelFollowManager> userManagerProvider;
  public final Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInProvider;
  public final Provider<SharedRepository> pushRepositoryProvider;
  public final Provider<ExperimentManager> experimentsProvider;

  /**
   * All five providers are asked in constructor parameter order. A null from any of them makes the
   * constructor's checks throw.
   */
  @Override public Object get() {
    return
            new UserProfileViewModel(this.applicationProvider.get(),
      this.userManagerProvider.get(), this.googleSignInProvider.get(),
      this.pushRepositoryProvider.get(), this.experimentsProvider.get());
  }

  public UserProfileViewModelFactory(Provider<Application> applicationProvider, Provider<ChannelFollowManager> userManagerProvider,
      Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInProvider, Provider<SharedRepository> pushRepositoryProvider,
      Provider<ExperimentManager> experimentsProvider) {
    // The providers are stored unresolved, and nothing is fetched until get().
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.googleSignInProvider = googleSignInProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.experimentsProvider = experimentsProvider;
  }
}
