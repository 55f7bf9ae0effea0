/*
 * Creates a new ContentCache on each get() call from the injected EntityDatabase and the user held
 * by the injected ChannelFollowManager. Both providers are called before the application module is
 * checked for null.
 */
package e2.a.a.s0.modules;

import app.user.session.ChannelFollowManager;
import app.cache.ContentCache;

import com.cydario.data.database.EntityDatabase;

import java.util.Objects;
import javax.inject.Provider;

public final class LocalRepositoryFactory implements Provider {
    public final ApplicationModule module;
    public final Provider<EntityDatabase> databaseProvider;
    public final Provider<ChannelFollowManager> apiProvider;

    public LocalRepositoryFactory(ApplicationModule applicationModule, Provider<EntityDatabase> databaseProvider, Provider<ChannelFollowManager> apiProvider) {
        this.module = applicationModule;
        this.databaseProvider = databaseProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        EntityDatabase entityDatabase = this.databaseProvider.get();
        ChannelFollowManager channelFollowManager = this.apiProvider.get();
        Objects.requireNonNull(applicationModule);
        // Throws NullPointerException if apiProvider returned null, because the manager's user
        // field is read directly.
        return new ContentCache(entityDatabase, channelFollowManager.user);
    }
}
