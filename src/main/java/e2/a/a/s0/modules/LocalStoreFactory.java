/*
 * Creates a new DatabaseLogTree over the injected EntityDatabase on each get() call. The database
 * provider runs first, and the application module is only checked for null.
 */
package e2.a.a.s0.modules;

import app.dialogs.DatabaseLogTree;

import com.cydario.data.database.EntityDatabase;

import java.util.Objects;
import javax.inject.Provider;

public final class LocalStoreFactory implements Provider {
    public final ApplicationModule module;
    public final Provider<EntityDatabase> databaseProvider;

    public LocalStoreFactory(ApplicationModule applicationModule, Provider<EntityDatabase> databaseProvider) {
        this.module = applicationModule;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        EntityDatabase entityDatabase = this.databaseProvider.get();
        Objects.requireNonNull(applicationModule);
        return new DatabaseLogTree(entityDatabase);
    }
}
