/*
 * Prepares an OkHttp client builder with connect, read and write timeouts and a chain of network
 * interceptors, adding HTTP logging only when the shared AppSettings reports a debug build. It
 * returns the unbuilt builder, so callers can add further settings before building.
 */
package app.di.modules;

import app.cast.audio.AppSettings;
import app.network.interceptors.HeaderInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideHttpClientBuilderFactory implements Provider {
   public final AppModule module;

   public ProvideHttpClientBuilderFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // 30000 with MILLISECONDS is 30 seconds, used for all three timeouts.
      long timeout = 30000;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      builder.connectTimeout(timeout, unit);
      builder.readTimeout(timeout, unit);
      builder.writeTimeout(timeout, unit);
      // Network interceptors run in the order added: Stetho first, then the header interceptor,
      // then logging when present.
      builder.addNetworkInterceptor(new StethoInterceptor());
      builder.addNetworkInterceptor(new HeaderInterceptor());
      AppSettings settings = AppSettings.getInstance();
      // Basic request logging outside release builds
      if (settings.isDebugBuild()) {
         HttpLoggingInterceptor logging = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
         logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
         builder.addNetworkInterceptor(logging);
      }
      return builder;
   }
}
