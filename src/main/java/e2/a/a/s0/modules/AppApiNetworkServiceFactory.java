/*
 * Turns the injected Retrofit into an AppApiNetworkService implementation, creating a fresh proxy
 * on each get() call. The base URL and converters it uses come from whichever Retrofit instance is
 * bound to retrofitProvider.
 */
package e2.a.a.s0.modules;

import com.cydario.app.repositories.network.AppApiNetworkService;

import java.util.Objects;

import retrofit2.Retrofit;
import javax.inject.Provider;

public final class AppApiNetworkServiceFactory implements Provider {
    public final UserModule user;
    public final Provider<Retrofit> retrofitProvider;

    public AppApiNetworkServiceFactory(UserModule userModule, Provider<Retrofit> retrofitProvider) {
        this.user = userModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        UserModule userModule = this.user;
        Retrofit retrofit = this.retrofitProvider.get();
        Objects.requireNonNull(userModule);
        // Retrofit.create returns a dynamic proxy whose methods become HTTP calls against that
        // Retrofit's base URL.
        AppApiNetworkService appApiNetworkService = retrofit.create(AppApiNetworkService.class);
        Objects.requireNonNull(appApiNetworkService, "Cannot return null from a non-@Nullable @Provides method");
        return appApiNetworkService;
    }
}
