/*
 * When the collapse animation ends, removes the spotlight overlay from the anchor view; the start,
 * repeat and cancel callbacks do nothing.
 */
package app.onboarding.spotlight;

import android.animation.Animator;
import android.view.ViewGroup;

public final class RevealAnimatorListener implements Animator.AnimatorListener {
	public final RevealObserver reveal;

	public RevealAnimatorListener(RevealObserver reveal) {
		super();
		this.reveal = reveal;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		((ViewGroup) reveal.target).removeView(reveal.overlay);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}
}
