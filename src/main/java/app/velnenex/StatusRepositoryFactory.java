/*
 * Supplies StatusRepository for dependency injection, building a new instance on each get() with
 * the service its provider returns at that moment.
 */
package app.velnenex;

import com.cydario.app.repositories.network.StatusNetworkService;

import javax.inject.Provider;

public final class StatusRepositoryFactory implements Provider<StatusRepository> {

    public final Provider<StatusNetworkService> statusNetworkServiceProvider;

    public StatusRepositoryFactory(Provider<StatusNetworkService> statusNetworkServiceProvider) {
        this.statusNetworkServiceProvider = statusNetworkServiceProvider;
    }

    @Override
    public StatusRepository get() {
        return new StatusRepository(this.statusNetworkServiceProvider.get());
    }
}
