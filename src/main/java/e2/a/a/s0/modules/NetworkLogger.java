package e2.a.a.s0.modules;

import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

/**
 * Forwards each log line from OkHttp's logging interceptor to Timber at info level under the
 * AppNetworkModule tag.
 */
public final class NetworkLogger implements HttpLoggingInterceptor.Logger {
    public static final NetworkLogger INSTANCE = new NetworkLogger();

    @Override
    public final void log(String str) {
        Timber.tag("AppNetworkModule").i(str);
    }
}
