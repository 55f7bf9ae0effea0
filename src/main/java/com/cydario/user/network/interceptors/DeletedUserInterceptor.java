/*
 * Implements an OkHttp interceptor that checks each response for a deleted-user signal. On a match
 * it posts a delayed task to the Android main looper, which either anonymises or deletes the local
 * user through IUser, passing the user's provider type. The response is always returned to the
 * caller unchanged. The check is done in getDeletedUserAction, which classifies the response as a
 * UserDeletedAction.
 */
package com.cydario.user.network.interceptors;

import android.os.Handler;
import android.os.Looper;

import com.cydario.base.interfaces.user.IProviders;
import com.cydario.base.interfaces.user.IUser;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class DeletedUserInterceptor implements Interceptor {
    /**
     * Delay in milliseconds, the unit postDelayed takes.
     */
    public static final long LOG_OUT_DELAY = 3000;
    public static final Companion Companion = new Companion();
    private final IUser user;

    public static final class Companion {
        private Companion() {
        }
    }

    public DeletedUserInterceptor(IUser iUser) {
        this.user = iUser;
    }

    // A 470 response with error code 1300 marks a deleted user: without a deletion date
    // the user is anonymized, with one the user is logged out.
    private final UserDeletedAction getDeletedUserAction(Response response) throws IOException {
        String string;
        String str = null;
        // Successful responses and any code other than 470 return early without touching the body,
        // so ordinary responses are not buffered.
        if (response.isSuccessful() || response.code() != 470) {
            return UserDeletedAction.NOTHING;
        }
        ResponseBody body = response.body();
        BufferedSource source = body != null ? body.source() : null;
        if (source != null) {
            // Requesting Long.MAX_VALUE bytes buffers the whole body, so the clone below holds all
            // of it.
            source.request(Long.MAX_VALUE);
        }
        // A copy is read, so the caller still gets the whole body (reading the buffer itself
        // emptied it).
        Buffer buffer = source != null ? source.getBuffer().clone() : null;
        if (buffer == null || (string = buffer.readString(Charset.forName("UTF-8"))) == null) {
            string = str;
        }
        UserDeletedError fromJson = UserDeletedError.Companion.fromJson(string);
        // A 1300 body whose data object is missing also counts as having no deletion date and
        // leads to ANONYMIZE. Any other code, or a body that does not parse, falls through to
        // NOTHING.
        if (fromJson != null && 1300 == fromJson.getCode()) {
            UserData data = fromJson.getData();
            if ((data != null ? data.getDeletedAt() : str) == null) {
                return UserDeletedAction.ANONYMIZE;
            }
        }
        if (fromJson != null && 1300 == fromJson.getCode()) {
            UserData data2 = fromJson.getData();
            if ((data2 != null ? data2.getDeletedAt() : str) != null) {
                return UserDeletedAction.LOG_OUT;
            }
        }
        return UserDeletedAction.NOTHING;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Posting to the main looper makes the IUser call run on the main thread, whichever thread
        // the interceptor runs on.
        switch (getDeletedUserAction(response)) {
            case ANONYMIZE:
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The provider type is read when the delayed task runs, not when the
                        // response arrived.
                        IProviders providers = user.getProviders();
                        user.automaticallyAnonymizeUser(providers.getProviderType());
                    }
                }, LOG_OUT_DELAY);
                break;
            case LOG_OUT:
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IProviders providers = user.getProviders();
                        // LOG_OUT is carried out as an automatic deletion of the user.
                        user.automaticallyDeleteUser(providers.getProviderType());
                    }
                }, LOG_OUT_DELAY);
                break;
            default:
                break;
        }
        return response;
    }
}
