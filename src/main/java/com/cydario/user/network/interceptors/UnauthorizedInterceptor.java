/*
 * Implements an OkHttp interceptor that, when a request carrying a non-empty Authorization header
 * gets a 401, asks IUser to refresh the access token. The 401 response is still returned, so this
 * interceptor does not retry the request.
 */
package com.cydario.user.network.interceptors;

import com.cydario.base.interfaces.user.IUser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UnauthorizedInterceptor implements Interceptor {
    private final IUser user;

    public UnauthorizedInterceptor(IUser iUser) {
        this.user = iUser;
    }

    private final boolean shouldRefreshAccessToken(Request request, Response response) {
        if (response.code() == 401) {
            CharSequence authorization = request.headers().get("Authorization");
            // A request with no header or an empty one gets its 401 passed through without a
            // refresh.
            if (!(authorization == null || authorization.length() == 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (shouldRefreshAccessToken(request, response)) {
            this.user.refreshAccessToken();
        }
        return response;
    }
}
