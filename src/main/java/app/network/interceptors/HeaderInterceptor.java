/*
 * Passes requests that are not for the app API through untouched and rebuilds the others. For a
 * matching URL it copies scheme, host, port, re-encoded path and original query, and appends
 * parameters from the DeviceInfo behind ServiceLocator's settings. In release builds it may also
 * swap the host. It then sets the request headers and sends the rewritten request.
 */
package app.network.interceptors;

import android.net.Uri;

import app.cast.audio.PlayerComponents;
import app.cast.audio.PlayerSettings;
import app.cast.audio.DeviceInfo;
import app.player.api.Settings;
import app.service.ServiceLocator;
import com.cydario.base.util.NetworkMonitor;
import com.cydario.playerapi.util.ApiUrls;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import kotlin.text.StringsKt;

/**
 * {@link Interceptor} for requests to the app API: it re-encodes the path segments, adds the
 * country, language and version query parameters and the default headers, and can switch the
 * host to the supersonic API.
 */
public final class HeaderInterceptor implements Interceptor {

  @Override public Response intercept(Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");

    Settings core = ServiceLocator.getSettings();

    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Request original = realChain.request();

    String url = original.url().toString();
    Object environment = NetworkMonitor.getEnvironment();
    Intrinsics.checkNotNullExpressionValue(environment, "Services.getEnvironment()");
    String apiBaseUrl = ApiUrls.url("https://app-api.example/v2/");

    Intrinsics.checkNotNullExpressionValue(apiBaseUrl, "Services.getEnvironment().apiBaseUrl");
    // A request matches if its URL contains either the resolved base URL or the bare API host
    // prefix; the false argument keeps the check case-sensitive.
    boolean containTargetUrl = StringsKt.contains(url, apiBaseUrl, false) || StringsKt.contains(url, "https://app-api.example", false);

    Response result;
    if (!containTargetUrl) {
      Response response = realChain.proceed(original);
      Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(original)");
      result = response;
    } else {
      Intrinsics.checkNotNullExpressionValue(original, "original");
      HttpUrl urlBase = original.url();
      HttpUrl.Builder builder = new HttpUrl.Builder();
      builder.scheme(urlBase.scheme());
      builder.host(urlBase.host());
      builder.port(urlBase.port());
      List<String> pathSegments = urlBase.pathSegments();

      Intrinsics.checkNotNullExpressionValue(pathSegments, "url.pathSegments()");

      // Path segments come decoded, and each is re-encoded with Uri.encode and added as already
      // encoded. For example, "a+b" becomes "a%2Bb" and "a b" becomes "a%20b", where OkHttp alone
      // would leave the plus sign as it is.
      for (String segment : pathSegments) {
        builder.addEncodedPathSegment(Uri.encode(segment));
      }

      // The original encoded query is copied first, so the added parameters come after it; a URL
      // without a query gives null here and leaves the query empty.
      builder.encodedQuery(urlBase.encodedQuery());

      Intrinsics.checkNotNullExpressionValue(builder, "builder");
      Intrinsics.checkNotNullExpressionValue(core, "core");
      // The settings object must be a DeviceInfo; any other Settings type throws
      // ClassCastException at this cast.
      DeviceInfo deviceInfo = (DeviceInfo) core;
      builder.addQueryParameter("country", deviceInfo.getRegion());
      builder.addQueryParameter("language", deviceInfo.getLanguage());
      builder.addQueryParameter("version", "2.8.0");
      HttpUrl target = builder.build();

      PlayerSettings settings = PlayerSettings.INSTANCE;
      Intrinsics.checkNotNullExpressionValue(settings, "AppSettings.getInstance()");
      // The host swap applies only outside debug builds and only when appApiV2Enabled is set;
      // scheme, port, path and query stay as built above.
      if (!settings.isDebugBuild() && settings.appApiV2Enabled) {
        String supersonicHost = null;
        HttpUrl supersonicUrl = null;

        // HttpUrl.get throws IllegalArgumentException for a malformed URL; that case is swallowed
        // and the target keeps its original host.
        try {
          supersonicUrl = HttpUrl.get(ApiUrls.url("https://app-api-v2.supersonic.prod.example/"));
        } catch (IllegalArgumentException ignored) {
        }

        if (supersonicUrl != null) {
          supersonicHost = supersonicUrl.host();
        }

        if (supersonicHost != null) {
          HttpUrl.Builder supersonicBuilder = target.newBuilder();
          supersonicBuilder.host(supersonicHost);
          target = supersonicBuilder.build();
        }
      }

      Request.Builder builderOriginal = original.newBuilder();
      // header() replaces any existing value for the name, while addHeader() appends, so a
      // platform header already on the request is kept next to this one.
      builderOriginal.header("Content-Type", "application/json");
      builderOriginal.header("User-Agent", deviceInfo.getUserAgent());
      builderOriginal.addHeader("Cydario-Platform", "android");
      builderOriginal.url(target);

      Request request = builderOriginal.build();
      Response response = realChain.proceed(request);
      Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
      result = response;
    }

    return result;
  }
}
