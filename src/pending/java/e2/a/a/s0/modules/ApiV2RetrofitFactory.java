package e2.a.a.s0.modules;

import e2.g.a.h0;
import e2.g.a.k0;

import java.util.Objects;

import k2.j0;

import n2.r1;
import javax.inject.Provider;

public final class ApiV2RetrofitFactory implements h2.a.a {
    public final UserModule user;
    public final Provider<j0> clientProvider;

    public ApiV2RetrofitFactory(UserModule userModule, Provider<j0> clientProvider) {
        this.user = userModule;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        UserModule userModule = this.user;
        j0 client = this.clientProvider.get();
        // The user module is only null-checked; it adds nothing to the result.
        Objects.requireNonNull(userModule);
        e2.f.e.m jsonBuilder = new e2.f.e.m();
        jsonBuilder.j = true;
        e2.f.e.l json = jsonBuilder.a();
        r1 builder = new r1();
        builder.a("https://app-api.podcasts.example/v2/");
        n2.a2.a.a jsonConverter = new n2.a2.a.a(json);
        builder.d.add(jsonConverter);
        n2.z1.a.i callAdapter = n2.z1.a.i.b();
        builder.e.add(callAdapter);
        h0 parserBuilder = new h0();
        k0 parser = new k0(parserBuilder);
        n2.a2.b.a parserConverter = new n2.a2.b.a(parser, false, false, false);
        // Unlike the V3 and CDN factories, this adds a parser converter, placed after the json
        // converter.
        builder.d.add(parserConverter);
        builder.c(client);
        return builder.b();
    }
}
