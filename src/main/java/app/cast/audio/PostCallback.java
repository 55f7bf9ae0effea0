/*
 * Receives the result of an asynchronous OkHttp request for HttpRequester and routes it to the
 * owner's success or error callback for the given Tracker. Only status 200 counts as success;
 * every other status, and any failure that was not cancelled, goes to sendErrorCallback. The
 * request start time is used to log how long the round trip took.
 */
package app.cast.audio;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.player.api.Tracker;
import timber.log.Timber;

public class PostCallback implements Callback
{
    public final Tracker callback;
    public final HttpRequester owner;
    public final long startTime;
    public final String url;

    public PostCallback(HttpRequester owner, String url, Tracker callback, long startTime) {
        this.owner = owner;
        this.url = url;
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public void onFailure(Call m0Var, IOException iOException) {
        Object[] args = new Object[0];
        Timber.i(iOException, "post.onFailure e", args);
        // A cancelled call reports nothing; other failures report code -1 with no body.
        if (!m0Var.isCanceled()) {
            this.owner.sendErrorCallback(-1, this.url, this.callback, (String) null);
        }
    }

    @Override
    public void onResponse(Call m0Var, Response t0Var) throws IOException {
        int i = t0Var.code();
        ResponseBody w0Var = t0Var.body();
        try {
            // The whole body is read before the status check, so error replies can pass their text
            // to sendErrorCallback.
            String string = w0Var.string();
            // Only exactly 200 succeeds, so a 201 or 204 reply goes down the error path.
            if (i == 200) {
                HttpRequester.sendSuccessCallback(this.owner, this.url, this.callback, string);
                String message = "onSuccess callback time= " + (System.currentTimeMillis() - this.startTime) + " ms";
                Object[] args = new Object[0];
                Timber.i(message, args);
            } else {
                String message = "post.error statusCode: " + i + " body: " + string;
                Object[] args = new Object[0];
                Timber.i(message, args);
                this.owner.sendErrorCallback(i, this.url, this.callback, string);
                Timber.i("onFailure callback time= " + (System.currentTimeMillis() - this.startTime) + " ms");
            }
        } finally {
            // Closing in finally releases the response even when reading or a callback throws.
            w0Var.close();
        }

    }

}
