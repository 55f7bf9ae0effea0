/*
 * A javax.inject Provider that builds a new RecommendationsCache on each get, taking the database
 * and user from their own providers at that moment.
 */
package app.cache;

import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.EntityDatabase;

import javax.inject.Provider;

public final class RecommendationsCacheFactory implements Provider {

    public final Provider<EntityDatabase> databaseProvider;
    public final Provider<IUser> userProvider;

    public RecommendationsCacheFactory(Provider<EntityDatabase> databaseProvider, Provider<IUser> userProvider) {
        this.databaseProvider = databaseProvider;
        this.userProvider = userProvider;
    }

    @Override
    public final Object get() {
        // Nothing is kept here, so two calls give two instances, each with its own expiry field.
        return new RecommendationsCache(this.databaseProvider.get(), this.userProvider.get());
    }
}
