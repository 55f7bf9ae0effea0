/*
 * Wraps the injected Firebase Remote Config instance in a new PrivacyPolicyRepository on each get
 * call, so the repository receives whatever instance the FirebaseRemoteConfig provider supplies.
 */
package app.di.modules;

import app.privacy.PrivacyPolicyRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import javax.inject.Provider;

public final class ProvideRemoteConfigFactory implements Provider {
   public final ApplicationModule module;
   public final Provider<FirebaseRemoteConfig> remoteConfigProvider;

   public ProvideRemoteConfigFactory(ApplicationModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
      this.module = module;
      this.remoteConfigProvider = remoteConfigProvider;
   }

   @Override
   public Object get() {
      return new PrivacyPolicyRepository(this.remoteConfigProvider.get());
   }
}
