package e2.a.a.s0.modules;

import app.cast.audio.PlayerSettings;
import app.network.interceptors.AuthInterceptor;
import app.network.interceptors.HeaderInterceptor;

import com.cydario.user.network.interceptors.DeletedUserInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import k2.j0;

public final class OkHttpClientFactory implements h2.a.a {
    public final UserModule user;

    public OkHttpClientFactory(UserModule userModule) {
        this.user = userModule;
    }

    @Override
    public Object get() {
        UserModule userModule = this.user;
        Objects.requireNonNull(userModule);
        j0.a builder = new j0.a();
        // All three calls use 30000 ms, which is 30 seconds.
        builder.b(30000L, TimeUnit.MILLISECONDS);
        builder.c(30000L, TimeUnit.MILLISECONDS);
        builder.d(30000L, TimeUnit.MILLISECONDS);
        StethoInterceptor stethoInterceptor = new StethoInterceptor();
        // Added straight to builder.e rather than through builder.a like the others.
        builder.e.add(stethoInterceptor);
        // The deleted-user and auth interceptors both take the same user from the module.
        builder.a(new DeletedUserInterceptor(userModule.user));
        builder.a(new AuthInterceptor(userModule.user));
        builder.a(new HeaderInterceptor());
        // Basic request logging only outside Google Play builds
        if (!PlayerSettings.INSTANCE.isGooglePlay()) {
            k2.a1.a loggingInterceptor = new k2.a1.a(NetworkLogger.INSTANCE);
            loggingInterceptor.d(k2.a1.a.a_2.BASIC);
            builder.a(loggingInterceptor);
        }
        return new j0(builder);
    }
}
