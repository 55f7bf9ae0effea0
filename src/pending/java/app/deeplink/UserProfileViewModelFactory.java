package app.deeplink;

import android.app.Application;

import app.velnenex.SharedRepository;
import app.experiments.ExperimentManager;
import app.user.session.ChannelFollowManager;

/**
 * Every get() builds a new UserProfileViewModel with dependencies fetched from the providers at
 * that moment. Each instance registers its own user observer, which b() must release.
 */
public final class UserProfileViewModelFactory implements h2.a.a {
  public final h2.a.a<Application> applicationProvider;
  public final h2.a.a<ChannelFollowManager> userManagerProvider;
  public final h2.a.a<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInProvider;
  public final h2.a.a<SharedRepository> pushRepositoryProvider;
  public final h2.a.a<ExperimentManager> experimentsProvider;

  @Override public Object get() {
    return
            new UserProfileViewModel(this.applicationProvider.get(),
      this.userManagerProvider.get(), this.googleSignInProvider.get(),
      this.pushRepositoryProvider.get(), this.experimentsProvider.get());
  }

  public UserProfileViewModelFactory(h2.a.a<Application> applicationProvider, h2.a.a<ChannelFollowManager> userManagerProvider,
      h2.a.a<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInProvider, h2.a.a<SharedRepository> pushRepositoryProvider,
      h2.a.a<ExperimentManager> experimentsProvider) {
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.googleSignInProvider = googleSignInProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.experimentsProvider = experimentsProvider;
  }
}
