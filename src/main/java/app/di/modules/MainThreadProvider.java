/*
 * Supplies the RxAndroid scheduler that runs work on Android's main thread, checked for null
 * first; AppComponent caches it and passes it to the repositories as their main-thread scheduler.
 */
package app.di.modules;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadProvider implements Provider<Scheduler> {
  private final ApplicationModule module;

  public MainThreadProvider(ApplicationModule module) {
    this.module = module;
  }

  @Override public Scheduler get() {
    return provideMainThreadScheduler(module);
  }

  public static Scheduler provideMainThreadScheduler(ApplicationModule instance) {
    Scheduler mainThread = AndroidSchedulers.mainThread();
    Intrinsics.checkNotNullExpressionValue(mainThread, "AndroidSchedulers.mainThread()");
    return mainThread;
  }
}
