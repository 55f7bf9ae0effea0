/*
 * A Tracker whose trackEvent re-queues a "get" entry for its URL in the owner's store, one attempt
 * higher, and whose trackScreen does nothing.
 */
package app.cast.audio;

import app.player.api.Tracker;

public class RetryCallback implements Tracker {

    public final int attempts;
    public final HttpRequester owner;
    public final String url;

    public RetryCallback(HttpRequester httpRequester, int i, String str) {
        this.owner = httpRequester;
        this.attempts = i;
        this.url = str;
    }

    @Override
    public void trackEvent(int i, String str) {
        // Re-queue the request until five attempts have been made
        if (this.attempts < 5) {
            // Example: attempts 4 queues attempt 5, while a callback built with 5 queues nothing,
            // which ends the retries.
            this.owner.store.insert("get", this.url, null, this.attempts + 1);
        }
    }

    @Override
    public void trackScreen(String str) {
    }
}
