/*
 * Holds the Application instance that the provider factories read; the constructor throws
 * NullPointerException for a null application.
 */
package app.di.modules;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationModule {
  public final Application application;

  public ApplicationModule(Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    this.application = application;
  }
}
