/*
 * Runnable that passes its stored string to the tracker's trackScreen on whatever thread runs it,
 * substituting an empty string when the stored string is null.
 */
package app.cast.audio;

import app.player.api.Tracker;

public final class ErrorDispatchTask implements Runnable {
    public final Tracker listener;
    public final String message;

    @Override
    public final void run() {
        String str = this.message;
        Tracker tracker = this.listener;
        if (str == null) {
            tracker.trackScreen("");
        } else {
            tracker.trackScreen(str);
        }
    }

    public ErrorDispatchTask(String str, Tracker tracker) {
        this.message = str;
        this.listener = tracker;
    }
}
