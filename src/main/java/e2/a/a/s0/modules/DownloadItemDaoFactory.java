/*
 * Wraps the download item DAO from the injected EntityDatabase in a new DownloadCache each time
 * get() is called.
 */
package e2.a.a.s0.modules;

import app.download2.DownloadCache;

import com.cydario.data.database.EntityDatabase;

import java.util.Objects;
import javax.inject.Provider;

public final class DownloadItemDaoFactory implements Provider {
    public final ApplicationModule module;
    public final Provider<EntityDatabase> databaseProvider;

    public DownloadItemDaoFactory(ApplicationModule applicationModule, Provider<EntityDatabase> databaseProvider) {
        this.module = applicationModule;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        EntityDatabase entityDatabase = this.databaseProvider.get();
        // The application module serves only as a non-null precondition. The database is fetched
        // first, so its provider runs even when this check then fails.
        Objects.requireNonNull(applicationModule);
        return new DownloadCache(entityDatabase.downloadItemDao());
    }
}
