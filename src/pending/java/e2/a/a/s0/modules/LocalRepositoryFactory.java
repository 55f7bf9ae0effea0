package e2.a.a.s0.modules;

import app.user.session.ChannelFollowManager;
import app.core.main.repository.local.LocalRepository;

import com.cydario.data.database.EntityDatabase;

import java.util.Objects;

public final class LocalRepositoryFactory implements h2.a.a {
    public final ApplicationModule module;
    public final h2.a.a<EntityDatabase> databaseProvider;
    public final h2.a.a<ChannelFollowManager> apiProvider;

    public LocalRepositoryFactory(ApplicationModule applicationModule, h2.a.a<EntityDatabase> databaseProvider, h2.a.a<ChannelFollowManager> apiProvider) {
        this.module = applicationModule;
        this.databaseProvider = databaseProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        // Both providers run before the module null check.
        EntityDatabase entityDatabase = this.databaseProvider.get();
        ChannelFollowManager channelFollowManager = this.apiProvider.get();
        Objects.requireNonNull(applicationModule);
        // Only the follow manager's user field is passed; a null manager throws
        // NullPointerException here, after the module check.
        return new LocalRepository(entityDatabase, channelFollowManager.user);
    }
}
