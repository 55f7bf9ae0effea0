/*
 * Supplies RxJava's computation scheduler, a shared thread pool for CPU-bound work; the value is
 * checked for null before it is returned, and AppComponent caches it.
 */
package app.di.modules;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ComputationSchedulerProvider implements Provider<Scheduler> {
  private final ApplicationModule module;

  public ComputationSchedulerProvider(ApplicationModule module) {
    this.module = module;
  }

  @Override public Scheduler get() {
    return provideComputationScheduler(module);
  }

  public static Scheduler provideComputationScheduler(ApplicationModule instance) {
    Scheduler computation = Schedulers.computation();
    Intrinsics.checkNotNullExpressionValue(computation, "Schedulers.computation()");
    return computation;
  }
}
