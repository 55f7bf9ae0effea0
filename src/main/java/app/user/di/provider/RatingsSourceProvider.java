/*
 * Creates a new UserObservers on each get(). The module is null-checked but not otherwise used,
 * and reuse comes only from the component's DoubleCheck.
 */
package app.user.di.provider;

import java.util.Objects;

import app.user.observers.UserObservers;
import javax.inject.Provider;

public final class RatingsSourceProvider implements Provider<UserObservers> {

	public final UserModule userModule;


	public RatingsSourceProvider(UserModule userModuleParam) {

		this.userModule = userModuleParam;
	}

	@Override
	public UserObservers get() {

		Objects.requireNonNull(userModule);
		return new UserObservers();
	}

}
