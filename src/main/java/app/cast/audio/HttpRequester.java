package app.cast.audio;

import android.os.Handler;

import app.delivery.DeliveryStore;
import app.player.api.Tracker;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends one request on the shared HTTP client and hands the outcome to a Tracker on the handler's
 * thread: trackScreen with the body on success, trackEvent with the status and body on failure.
 */
public class HttpRequester {
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    public final Handler handler;
    public final DeliveryStore store;
    public final OkHttpClient client;
    public final Request.Builder requestBuilder = new Request.Builder();

    public HttpRequester(Handler handler, DeliveryStore store, OkHttpClient client) {
        this.handler = handler;
        this.store = store;
        this.client = client;
    }

    public void addHeader(String name, String value) {
        requestBuilder.header(name, value);
    }

    public void sendRequest(Request request, String url, Tracker callback) {
        client.newCall(request).enqueue(new PostCallback(this, url, callback, System.currentTimeMillis()));
    }

    public void sendErrorCallback(int statusCode, String url, Tracker callback, String body) {
        handler.post(new FailureNotifier(this, callback, statusCode, body));
    }

    public static void sendSuccessCallback(HttpRequester requester, String url, Tracker callback, String body) {
        requester.handler.post(new ErrorDispatchTask(body, callback));
    }
}
