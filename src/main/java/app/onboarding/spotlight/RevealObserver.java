/*
 * Collapses the spotlight overlay each time its observed LiveData emits, using a circular reveal
 * that shrinks from radius to zero. RevealAnimatorListener then detaches the overlay from target
 * when the animation ends.
 */
package app.onboarding.spotlight;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.lifecycle.Observer;

public final class RevealObserver<T> implements Observer {
	public final SpotlightView overlay;
	public final float radius;
	public final View target;

	public RevealObserver(SpotlightView overlay, float radius, float textCenterY, View spotlightAnchor) {
		this.overlay = overlay;
		this.radius = radius;
		target = spotlightAnchor;
	}

	// Shrinks the overlay into the target's center, then removes it from the parent
	@Override
	public void onChanged(Object value) {
		Boolean clicked = (Boolean) value;
		// The reveal is centered on the anchor center stored in the overlay, so the circle closes
		// onto the highlighted view.
		Animator animator = ViewAnimationUtils.createCircularReveal(overlay, (int) overlay.getCenterX(), (int) overlay.getCenterY(), radius, 0.0F);
		animator.addListener((Animator.AnimatorListener) (new RevealAnimatorListener(this)));
		animator.start();
	}
}
