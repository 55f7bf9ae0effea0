/*
 * Builds the Retrofit implementation of UserService. It adds two interceptors bound to the user
 * onto the module's shared OkHttp builder, then configures Gson and RxJava2 adapters. It sets the
 * API base URL and creates the service proxy. Every get() repeats all of this, so the component's
 * DoubleCheck wrapper is what limits it to a single build.
 */
package app.user.di.provider;

import com.cydario.user.network.UserService;
import com.cydario.user.network.interceptors.DeletedUserInterceptor;
import com.cydario.user.network.interceptors.UnauthorizedInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

import com.cydario.playerapi.util.ApiUrls;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import javax.inject.Provider;

public final class UserServiceProvider implements Provider<UserService> {

	public final UserModule userModule;


	public UserServiceProvider(UserModule userModuleParam) {

		this.userModule = userModuleParam;
	}

	@Override
	public UserService get() {

		UserModule module = userModule;
		// Interceptors go onto the shared builder itself, so each extra get() would add one more
		// pair to that same builder.
		module.okHttpBuilder.addInterceptor(new UnauthorizedInterceptor(module.user));
		module.okHttpBuilder.addInterceptor(new DeletedUserInterceptor(module.user));
		GsonBuilder gsonBuilder = new GsonBuilder();
		// Lets Gson write NaN and infinite float or double values; without this, serializing them
		// throws.
		gsonBuilder.serializeSpecialFloatingPointValues();
		Gson gson = gsonBuilder.create();
		Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
		// Retrofit requires the base URL to end in a slash so that relative paths in UserService
		// resolve beneath it.
		retrofitBuilder.baseUrl(ApiUrls.url("https://app-api.podcasts.example/v2/"));
		GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
		retrofitBuilder.addConverterFactory(converterFactory);
		RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
		retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
		OkHttpClient.Builder clientBuilder = module.okHttpBuilder;
		Objects.requireNonNull(clientBuilder);
		// The client is built only after both interceptors are added, so every request made
		// through it passes through them.
		retrofitBuilder.client(clientBuilder.build());
		Object service = retrofitBuilder.build().create(UserService.class);
		Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(UserService::class.java)");
		return (UserService) service;
	}

}
