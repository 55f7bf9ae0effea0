/*
 * Runnable that, when run, delivers a stored code and message to a Tracker's trackEvent, so the
 * call can be posted to another thread.
 */
package app.cast.audio;

import app.player.api.Tracker;

public class FailureNotifier implements Runnable
{
    public final Tracker callback;
    public final int code;
    public final String message;

    public FailureNotifier(HttpRequester httpRequester, Tracker tracker, int i, String s1) {
        this.callback = tracker;
        this.code = i;
        this.message = s1;
    }

    @Override
    public void run() {
        this.callback.trackEvent(this.code, this.message);
    }
}
