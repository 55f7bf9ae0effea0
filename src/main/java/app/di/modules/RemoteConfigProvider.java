/*
 * Initializes Firebase for the application and returns the default FirebaseRemoteConfig instance,
 * configured with a minimum fetch interval and in-app defaults from an XML resource. get() takes
 * the application from its provider, and AppComponent caches the result, so this setup runs once
 * per component.
 */
package app.di.modules;

import android.app.Application;

import com.cydario.playerphone2.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.cast.audio.PlayerSettings;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigProvider implements Provider<FirebaseRemoteConfig> {

  private final ApplicationModule module;
  private final Provider<Application> applicationProvider;

  public RemoteConfigProvider(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override public FirebaseRemoteConfig get() {
    return provideRemoteConfig(module, applicationProvider.get());
  }

  public static FirebaseRemoteConfig provideRemoteConfig(ApplicationModule instance, Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    // Must run before getInstance(), which reads the default FirebaseApp and throws
    // IllegalStateException if it has not been initialized.
    FirebaseApp.initializeApp(application);
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    PlayerSettings settings = PlayerSettings.INSTANCE;
    Intrinsics.checkNotNullExpressionValue(settings, "AppSettings.getInstance()");
    // No minimum fetch interval when isGooglePlay() holds, twelve hours otherwise.
    long minimumFetchInterval = settings.isGooglePlay() ? 0L : 43200L;
    FirebaseRemoteConfigSettings remoteConfigSettings = (new FirebaseRemoteConfigSettings.Builder()).setMinimumFetchIntervalInSeconds(minimumFetchInterval).build();
    // Both setters are asynchronous and their tasks are not awaited, so the returned instance may
    // not have the settings or defaults applied yet.
    remoteConfig.setConfigSettingsAsync(remoteConfigSettings);
    int defaultConfig = R.xml.remote_config_defaults;
    remoteConfig.setDefaultsAsync(defaultConfig);
    return remoteConfig;
  }
}
