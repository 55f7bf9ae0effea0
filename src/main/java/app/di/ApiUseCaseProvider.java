/*
 * Builds a new ChannelRepository on every get call. Its inputs are the app component's network
 * service, channel follow manager and main scheduler, plus a new SearchHistoryRepository made over
 * the entity database. Every input except the network service is null-checked, and a null one
 * throws NullPointerException before anything is built.
 */
package app.di;

import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.data.database.EntityDatabase;

import app.cache.SearchHistoryRepository;
import app.velnenex.ChannelRepository;
import app.user.session.ChannelFollowManager;

import java.util.Objects;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ApiUseCaseProvider implements Provider {
    public final ServiceComponent component;

    public ApiUseCaseProvider(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The cast throws ClassCastException unless the ServiceComponent's appComponent is an
        // AppComponentImpl.
        AppComponentImpl impl = (AppComponentImpl) component.appComponent;
        AppApiNetworkService netService = impl.appApiNetworkServiceProvider.get();
        ChannelFollowManager userSession = impl.getChannelFollowManager();
        Objects.requireNonNull(userSession, "Cannot return null from a non-@Nullable component method");
        Scheduler scheduler = impl.getMainScheduler();
        Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable component method");
        EntityDatabase database = impl.dependencies.getEntityDatabase();
        Objects.requireNonNull(database, "Cannot return null from a non-@Nullable component method");
        // Each call makes its own SearchHistoryRepository, so two repositories returned by this
        // provider never share one.
        SearchHistoryRepository searchHistory = new SearchHistoryRepository(database);
        return new ChannelRepository(netService, userSession, scheduler, searchHistory);
    }
}
