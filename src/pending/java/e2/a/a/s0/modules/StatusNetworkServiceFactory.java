package e2.a.a.s0.modules;

import com.cydario.app.repositories.network.StatusNetworkService;

import java.util.Objects;

import n2.s1;
import javax.inject.Provider;

public final class StatusNetworkServiceFactory implements h2.a.a {
    public final UserModule user;
    public final Provider<s1> retrofitProvider;

    public StatusNetworkServiceFactory(UserModule userModule, Provider<s1> retrofitProvider) {
        this.user = userModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        UserModule userModule = this.user;
        s1 retrofit = this.retrofitProvider.get();
        // The retrofit provider runs before the user module null check.
        Objects.requireNonNull(userModule);
        // A null result throws NullPointerException with the message below instead of being
        // returned.
        StatusNetworkService statusNetworkService = retrofit.b(StatusNetworkService.class);
        Objects.requireNonNull(statusNetworkService, "Cannot return null from a non-@Nullable @Provides method");
        return statusNetworkService;
    }
}
