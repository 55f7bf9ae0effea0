package app.user.di.provider;

import com.cydario.user.network.UserService;
import com.cydario.user.network.interceptors.DeletedUserInterceptor;
import com.cydario.user.network.interceptors.UnauthorizedInterceptor;

import e2.f.e.l;
import e2.f.e.m;

import java.util.Objects;

import k2.j0;

import n2.r1;
import n2.z1.a.i;

public final class UserServiceProvider implements h2.a.a<UserService> {

	public final UserModule userModule;


	public UserServiceProvider(UserModule userModuleParam) {

		this.userModule = userModuleParam;
	}

	/**
	 * Every call configures the module's shared client builder and then builds a service from it.
	 * The calls on the builder come before the client is created, so the client includes them.
	 */
	@Override
	public UserService get() {

		UserModule module = userModule;
		module.okHttpBuilder.a(new UnauthorizedInterceptor(module.user));
		module.okHttpBuilder.a(new DeletedUserInterceptor(module.user));
		m gsonBuilder = new m();
		gsonBuilder.j = true;
		// This gson instance is the one the converter factory below uses.
		l gson = gsonBuilder.a();
		r1 retrofitBuilder = new r1();
		retrofitBuilder.a("https://app-api.podcasts.example/v2/");
		n2.a2.a.a converterFactory = new n2.a2.a.a(gson);
		retrofitBuilder.d.add(converterFactory);
		i callAdapterFactory = i.b();
		retrofitBuilder.e.add(callAdapterFactory);
		j0.a clientBuilder = module.okHttpBuilder;
		Objects.requireNonNull(clientBuilder);
		retrofitBuilder.c(new j0(clientBuilder));
		Object service = retrofitBuilder.b().b(UserService.class);
		i2.n.b.e.d(service, "retrofit.create(UserService::class.java)");
		return (UserService) service;
	}

}
