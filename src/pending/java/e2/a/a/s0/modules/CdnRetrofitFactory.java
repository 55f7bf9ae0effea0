package e2.a.a.s0.modules;

import java.util.Objects;

import k2.j0;

import n2.r1;
import javax.inject.Provider;

public final class CdnRetrofitFactory implements h2.a.a {
    public final UserModule user;
    public final Provider<j0> clientProvider;

    public CdnRetrofitFactory(UserModule userModule, Provider<j0> clientProvider) {
        this.user = userModule;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        UserModule userModule = this.user;
        j0 client = this.clientProvider.get();
        // The user module is only null-checked.
        Objects.requireNonNull(userModule);
        r1 builder = new r1();
        builder.a("https://cdn.podcasts.example/apps/");
        // Unlike V2 and V3, json is created directly, without jsonBuilder.j set.
        e2.f.e.l json = new e2.f.e.l();
        n2.a2.a.a jsonConverter = new n2.a2.a.a(json);
        builder.d.add(jsonConverter);
        n2.z1.a.i callAdapter = n2.z1.a.i.b();
        builder.e.add(callAdapter);
        builder.c(client);
        return builder.b();
    }
}
