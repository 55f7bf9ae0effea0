/*
 * Builds a new OkHttpClient per get() call, with 30-second connect, read and write timeouts and a
 * chain of application interceptors tied to the module's user. OkHttp runs these interceptors in
 * the order they are added, so Stetho sees each request first and the optional logger sees it
 * last.
 */
package e2.a.a.s0.modules;

import app.cast.audio.PlayerSettings;
import app.network.interceptors.AuthInterceptor;
import app.network.interceptors.HeaderInterceptor;

import com.cydario.user.network.interceptors.DeletedUserInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;

public final class OkHttpClientFactory implements Provider {
    public final UserModule user;

    public OkHttpClientFactory(UserModule userModule) {
        this.user = userModule;
    }

    @Override
    public Object get() {
        UserModule userModule = this.user;
        // Throws NullPointerException if no user module was supplied, before anything is built.
        Objects.requireNonNull(userModule);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 30000 ms is 30 s; OkHttp's default for each of these timeouts is 10 s.
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        StethoInterceptor stethoInterceptor = new StethoInterceptor();
        builder.interceptors().add(stethoInterceptor);
        // Both user-aware interceptors get the same IUser reference that the module was built
        // with.
        builder.addInterceptor(new DeletedUserInterceptor(userModule.user));
        builder.addInterceptor(new AuthInterceptor(userModule.user));
        builder.addInterceptor(new HeaderInterceptor());
        // Basic request logging only outside Google Play builds
        if (!PlayerSettings.INSTANCE.isGooglePlay()) {
            // Because it is added last, it logs each request after the earlier interceptors have
            // changed it.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(NetworkLogger.INSTANCE);
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(loggingInterceptor);
        }
        return builder.build();
    }
}
