/*
 * Returns the User held by the module, throwing NullPointerException with Dagger's standard
 * message if it is null.
 */
package app.user.di.provider;

import com.cydario.user.User;

import java.util.Objects;
import javax.inject.Provider;

public final class UserProvider implements Provider<User> {

	public final UserModule userModule;


	public UserProvider(UserModule userModuleParam) {

		this.userModule = userModuleParam;
	}

	@Override
	public User get() {

		User user = userModule.user;
		Objects.requireNonNull(user, "Cannot return null from a "
				+ "non-@Nullable @Provides method");
		return user;
	}

}
