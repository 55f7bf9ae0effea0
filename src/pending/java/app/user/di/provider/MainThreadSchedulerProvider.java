package app.user.di.provider;

import g2.b.r;

import java.util.Objects;

public final class MainThreadSchedulerProvider implements h2.a.a<r> {

	public final UserModule userModule;

	public MainThreadSchedulerProvider(UserModule userModuleParam) {

		this.userModule = userModuleParam;
	}

	@Override
	public r get() {

		// The module is only checked. The scheduler comes from a static call.
		Objects.requireNonNull(userModule);
		r scheduler = g2.b.u.a.b.a();
		i2.n.b.e.d(scheduler, "AndroidSchedulers.mainThread()");
		return scheduler;
	}

}
