/*
 * Creates the Retrofit implementation of PlayerNetworkService for a given user. The static method
 * configures an OkHttp client with timeouts and a chain of interceptors. It then builds a Retrofit
 * instance against the API base URL, with a Gson converter and an RxJava 2 call adapter, and
 * creates the service from the interface. get() supplies the user from its provider, so every
 * interceptor that takes a user is bound to that one object.
 */
package app.di.modules;

import com.cydario.base.interfaces.user.IUser;
import com.cydario.playerapi.repositories.network.PlayerNetworkService;
import com.cydario.user.network.interceptors.DeletedUserInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.cast.audio.PlayerSettings;
import app.network.interceptors.AuthInterceptor;
import app.network.interceptors.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ModuleLogger;

public final class NetworkServiceProvider implements Provider<PlayerNetworkService> {
  private final NetworkModule module;
  private final Provider<IUser> userProvider;

  public NetworkServiceProvider(NetworkModule module, Provider<IUser> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override public PlayerNetworkService get() {
    return provideRetrofitService(module, userProvider.get());
  }

  public static PlayerNetworkService provideRetrofitService(NetworkModule instance, IUser user) {
    Intrinsics.checkNotNullParameter(user, "user");
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // 30000 ms, that is 30 seconds, applied to connect, read and write separately.
    long timeout = 30000L;
    TimeUnit unit = TimeUnit.MILLISECONDS;
    builder.connectTimeout(timeout, unit);
    builder.readTimeout(timeout, unit);
    builder.writeTimeout(timeout, unit);
    // Application interceptors run in the order they are added: Stetho, header rewriting,
    // deleted-user handling, auth, then logging in debug builds. Each later interceptor therefore
    // sees the request as the header interceptor rewrote it.
    StethoInterceptor stethoInterceptor = new StethoInterceptor();
    builder.addInterceptor(stethoInterceptor);
    HeaderInterceptor headerInterceptor = new HeaderInterceptor();
    builder.addInterceptor(headerInterceptor);
    DeletedUserInterceptor deletedUserInterceptor = new DeletedUserInterceptor(user);
    builder.addInterceptor(deletedUserInterceptor);
    AuthInterceptor authInterceptor = new AuthInterceptor(user);
    builder.addInterceptor(authInterceptor);
    PlayerSettings settings = PlayerSettings.INSTANCE;
    Intrinsics.checkNotNullExpressionValue(settings, "AppSettings.getInstance()");

    // Logging is added only in debug builds and last, so it records the request after the other
    // interceptors have changed it; BASIC logs only the request and response lines, without
    // headers or bodies.
    if (settings.isDebugBuild()) {
      HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(ModuleLogger.playerNetwork);
      loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
      builder.addInterceptor(loggingInterceptor);
    }

    // serializeNulls makes Gson write null fields as JSON null instead of leaving them out.
    Gson gson = (new GsonBuilder()).serializeNulls().create();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    String baseUrl = com.cydario.playerapi.util.ApiUrls.url("https://app-api.example/v2/");
    retrofitBuilder.baseUrl(baseUrl);
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
    retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    retrofitBuilder.client(builder.build());
    Object service = retrofitBuilder.build().create(PlayerNetworkService.class);
    Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(PlayerNetworkService::class.java)");
    return (PlayerNetworkService) service;
  }
}
