package app.user.observers;

import i2.n.b.e;

public final class ShowEvent {
    public final boolean enabled;

    /**
     * A null showId throws; enabled is the only value the event exposes.
     */
    public ShowEvent(String showId, int i, boolean enabled) {
        e.e(showId, "showId");
        this.enabled = enabled;
    }
}
