package app.cast.audio;

import app.player.api.Tracker;

/**
 * The post counterpart of RetryCallback: each failure stores the post request again, body
 * included, with the count plus one, until five attempts have been made.
 */
public class RetryingCallback implements Tracker {
    public final int attempts;
    public final HttpRequester owner;
    public final String url;
    public final String body;

    public RetryingCallback(HttpRequester httpRequester, int attempts, String url, String body) {
        this.owner = httpRequester;
        this.attempts = attempts;
        this.url = url;
        this.body = body;
    }

    @Override
    public void trackEvent(int statusCode, String response) {
        if (this.attempts < 5) {
            this.owner.store.insert("post", this.url, this.body, this.attempts + 1);
        }
    }

    @Override
    public void trackScreen(String response) {
    }
}
