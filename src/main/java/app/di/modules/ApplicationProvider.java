/*
 * Supplies the Application held by ApplicationModule; the static method throws
 * NullPointerException with a fixed message if that field is null.
 */
package app.di.modules;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationProvider implements Provider<Application> {
  private final ApplicationModule module;

  public ApplicationProvider(ApplicationModule module) {
    this.module = module;
  }

  @Override public Application get() {
    return provideApplication(module);
  }

  public static Application provideApplication(ApplicationModule instance) {
    return Objects.requireNonNull(instance.application, "Cannot return null from a non-@Nullable @Provides method");
  }
}
