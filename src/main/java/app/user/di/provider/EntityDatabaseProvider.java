/*
 * Hands out the EntityDatabase already held by the UserModule, so every consumer shares the
 * instance the module was built with. It throws rather than return null.
 */
package app.user.di.provider;

import com.cydario.data.database.EntityDatabase;

import java.util.Objects;
import javax.inject.Provider;

public final class EntityDatabaseProvider implements Provider<EntityDatabase> {

	public final UserModule userModule;


	public EntityDatabaseProvider(UserModule userModuleParam) {

		this.userModule = userModuleParam;
	}

	@Override
	public EntityDatabase get() {

		EntityDatabase entityDatabase = userModule.entityDatabase;
		Objects.requireNonNull(entityDatabase, "Cannot return null from a "
				+ "non-@Nullable @Provides method");
		return entityDatabase;
	}

}
