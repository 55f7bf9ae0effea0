/*
 * Builds a new Retrofit instance on each get() call for the CDN host, using the injected
 * OkHttpClient. Unlike the API builders, its Gson keeps default settings, so serializing a NaN or
 * infinite float throws IllegalArgumentException.
 */
package e2.a.a.s0.modules;

import java.util.Objects;

import com.cydario.playerapi.util.ApiUrls;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import javax.inject.Provider;
import com.google.gson.Gson;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CdnRetrofitFactory implements Provider {
    public final UserModule user;
    public final Provider<OkHttpClient> clientProvider;

    public CdnRetrofitFactory(UserModule userModule, Provider<OkHttpClient> clientProvider) {
        this.user = userModule;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        UserModule userModule = this.user;
        OkHttpClient client = this.clientProvider.get();
        // A null user module fails here, after the client has already been fetched from its
        // provider.
        Objects.requireNonNull(userModule);
        Retrofit.Builder builder = new Retrofit.Builder();
        // The literal ends with a slash, which Retrofit requires of a base URL that has a path.
        builder.baseUrl(ApiUrls.url("https://cdn.podcasts.example/apps/"));
        Gson json = new Gson();
        GsonConverterFactory jsonConverter = GsonConverterFactory.create(json);
        builder.addConverterFactory(jsonConverter);
        RxJava2CallAdapterFactory callAdapter = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapter);
        builder.client(client);
        return builder.build();
    }
}
