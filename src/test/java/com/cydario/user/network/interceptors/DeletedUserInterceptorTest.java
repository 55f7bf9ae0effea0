/*
 * Tests that the deleted-user interceptor passes a deleted-user error reply on to the caller
 * unchanged, and only after its log-out delay on the main looper calls the user to anonymise or
 * delete it. The proxy user records each call as method name plus first argument in calls. reply
 * builds a new client for each request. callsAfterTheDelay advances the looper clock and then
 * drains that record, so each step's assertion sees only its own calls.
 */
package com.cydario.user.network.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.cydario.base.interfaces.user.IProviders;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.base.interfaces.user.ProviderType;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeletedUserInterceptorTest {
    private final List<String> calls = new ArrayList<>();

    private IUser user() {
        // The providers proxy answers getProviderType with GOOGLE and anything else with null,
        // which is why every expected call ends in "GOOGLE".
        IProviders providers = (IProviders) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IProviders.class},
                (proxy, method, args) -> method.getName().equals("getProviderType") ? ProviderType.GOOGLE : null);
        return (IUser) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IUser.class}, (proxy, method, args) -> {
            if (method.getName().equals("getProviders")) {
                return providers;
            }
            // A proxy receives null args for methods without parameters, so only calls that take
            // an argument can be recorded this way.
            calls.add(method.getName() + " " + args[0]);
            return null;
        });
    }

    /** Sends one request through the interceptor to a server that answers with the given status and body. */
    private Response reply(int status, String body) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new DeletedUserInterceptor(user()))
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(status).message("reply").body(ResponseBody.create(MediaType.get("application/json"), body)).build())
                .build();
        return client.newCall(new Request.Builder().url("http://127.0.0.1/v2/userWithPurchases").build()).execute();
    }

    private List<String> callsAfterTheDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DeletedUserInterceptor.LOG_OUT_DELAY));
        List<String> made = new ArrayList<>(calls);
        // Clearing after the copy keeps one step's calls out of the next step's assertion.
        calls.clear();
        return made;
    }

    @Test
    public void aDeletedUserReplyAnonymisesOrLogsOutAfterTheDelayAndStillReachesTheCaller() throws IOException {
        String anonymised = "{\"cydarioError\":{\"code\":1300,\"httpStatusCode\":470,\"data\":{\"userId\":\"u1\",\"deleted\":true}}}";
        Response response = reply(470, anonymised);
        assertEquals(470, response.code());
        assertEquals(anonymised, response.body().string());
        // Nothing happens before the looper clock moves, so the user call must be posted with a
        // delay.
        assertTrue(calls.isEmpty());
        assertEquals(List.of("automaticallyAnonymizeUser GOOGLE"), callsAfterTheDelay());

        // The same status and error code, but with a deletedAt field in data, is expected to
        // delete the user rather than anonymise it.
        reply(470, "{\"cydarioError\":{\"code\":1300,\"data\":{\"userId\":\"u1\",\"deleted\":true,\"deletedAt\":\"2020-01-01T00:00:00Z\"}}}");
        assertEquals(List.of("automaticallyDeleteUser GOOGLE"), callsAfterTheDelay());

        // Another error code, another status, or a body that is no deleted-user error leave the user alone
        reply(470, "{\"cydarioError\":{\"code\":1200}}");
        reply(500, anonymised);
        reply(470, "not json");
        // The three replies share a single delay and are checked together; none of them may cause
        // a call.
        assertEquals(List.of(), callsAfterTheDelay());
    }
}
