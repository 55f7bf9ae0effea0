/*
 * Event carrying only an enabled flag; a null showId makes the constructor throw.
 */
package app.user.observers;

import kotlin.jvm.internal.Intrinsics;

public final class ShowEvent {
    public final boolean enabled;

    public ShowEvent(String showId, int i, boolean enabled) {
        Intrinsics.checkNotNullParameter(showId, "showId");
        this.enabled = enabled;
    }
}
