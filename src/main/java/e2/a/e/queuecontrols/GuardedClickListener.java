/*
 * Wraps a click listener and drops clicks while the play control's stalled view reports a stall;
 * every other click is forwarded with the same view.
 */
package e2.a.e.queuecontrols;

import android.view.View;

public class GuardedClickListener implements View.OnClickListener {
    public final PlayPauseControl button;
    public final View.OnClickListener listener;

    public GuardedClickListener(PlayPauseControl button, View.OnClickListener listener) {
        this.button = button;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The stalled flag is read at click time, so clicks go through again as soon as
        // setStalled(false) has run.
        if (!this.button.stalledView.stalled) {
            this.listener.onClick(view);
        }
    }

}
