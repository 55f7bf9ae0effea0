/*
 * One-shot pre-draw hook. On the view's first pre-draw it unregisters itself and, if the view is
 * stalled at that point, posts a task that starts the rotation. Returning true lets the frame
 * draw.
 */
package e2.a.e.queuecontrols;

import android.view.ViewTreeObserver;

public class StalledPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final StalledImageView view;

    public StalledPreDrawListener(StalledImageView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        this.view.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
        if (this.view.stalled) {
            // Posting defers the start until after the current draw pass instead of starting the
            // animation inside it.
            this.view.post((Runnable)(new StartAnimationRunnable(this)));
        }

        return true;
    }
}
