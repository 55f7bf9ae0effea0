/*
 * Runnable posted by the pre-draw hook; it starts the stalled view's rotation, reached through the
 * owning listener, without checking the stalled flag again.
 */
package e2.a.e.queuecontrols;

public final class StartAnimationRunnable implements Runnable {
    public final StalledPreDrawListener owner;

    public StartAnimationRunnable(StalledPreDrawListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        StalledImageView animations = this.owner.view;
        animations.startAnimation(this.owner.view.rotateAnimation);
    }
}
