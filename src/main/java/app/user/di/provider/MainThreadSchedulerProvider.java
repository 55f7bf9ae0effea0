/*
 * Returns RxAndroid's main-thread Scheduler. The module is only checked for null and is never
 * read, so the result does not depend on what the module holds.
 */
package app.user.di.provider;

import io.reactivex.Scheduler;

import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class MainThreadSchedulerProvider implements Provider<Scheduler> {

	public final UserModule userModule;

	public MainThreadSchedulerProvider(UserModule userModuleParam) {

		this.userModule = userModuleParam;
	}

	@Override
	public Scheduler get() {

		Objects.requireNonNull(userModule);
		Scheduler scheduler = AndroidSchedulers.mainThread();
		// Kotlin's intrinsic throws if mainThread() returned null, and uses the quoted expression
		// as its message.
		Intrinsics.checkNotNullExpressionValue(scheduler, "AndroidSchedulers.mainThread()");
		return scheduler;
	}

}
