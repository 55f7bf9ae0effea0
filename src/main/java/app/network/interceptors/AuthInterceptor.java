/*
 * OkHttp interceptor that watches responses for HTTP 401 on requests sent with an Authorization
 * header, and then asks the user object to refresh its access token.
 */
package app.network.interceptors;

import com.cydario.base.interfaces.user.IUser;

import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class AuthInterceptor implements Interceptor {

  public final IUser user;

  public AuthInterceptor(IUser user) {
    Intrinsics.checkNotNullParameter(user, "user");
    this.user = user;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    RealInterceptorChain realChain = (RealInterceptorChain) chain;

    Request request = realChain.request();
    Response response = realChain.proceed(request);
    Intrinsics.checkNotNullExpressionValue(request, "request");
    Intrinsics.checkNotNullExpressionValue(response, "response");
    // A rejected request that carried an Authorization header triggers a token refresh.
    boolean unauthorized = response.code() == HttpURLConnection.HTTP_UNAUTHORIZED && !AppHelpers.isNullOrEmpty(request.header("Authorization"));
    if (unauthorized) {
      // The refresh runs on the calling thread before the response is returned; the 401 response
      // itself still goes back to the caller unchanged, and the request is not retried here.
      this.user.refreshAccessToken();
    }

    return response;
  }
}
