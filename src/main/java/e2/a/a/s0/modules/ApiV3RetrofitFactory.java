/*
 * Builds a new Retrofit instance per get() call for the version-3 app API over the injected
 * OkHttpClient. It follows the version-2 builder, except that only the Gson converter (lenient
 * about NaN and infinite floats) and the RxJava 2 call adapter are registered.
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
import com.google.gson.GsonBuilder;

public final class ApiV3RetrofitFactory implements Provider {
    public final UserModule user;
    public final Provider<OkHttpClient> clientProvider;

    public ApiV3RetrofitFactory(UserModule userModule, Provider<OkHttpClient> clientProvider) {
        this.user = userModule;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        UserModule userModule = this.user;
        OkHttpClient client = this.clientProvider.get();
        // Throws NullPointerException when no user module was given. This runs only after
        // clientProvider.get() has already been called.
        Objects.requireNonNull(userModule);
        GsonBuilder jsonBuilder = new GsonBuilder();
        // Lets NaN and Infinity be written; otherwise Gson throws IllegalArgumentException on
        // them.
        jsonBuilder.serializeSpecialFloatingPointValues();
        Gson json = jsonBuilder.create();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiUrls.url("https://app-api.podcasts.example/v3/"));
        GsonConverterFactory jsonConverter = GsonConverterFactory.create(json);
        builder.addConverterFactory(jsonConverter);
        // create() runs calls synchronously on the subscribing thread, because no scheduler is set
        // here.
        RxJava2CallAdapterFactory callAdapter = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapter);
        builder.client(client);
        return builder.build();
    }
}
