/*
 * Spinner image that is visible and rotating while stalled and INVISIBLE otherwise. The
 * constructor loads the rotation and registers a one-shot pre-draw listener, so a stall set before
 * the first draw still has its rotation started once the view is drawn.
 */
package e2.a.e.queuecontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.cydario.playerphone2.R;

public class StalledImageView extends AppCompatImageView {
    public Animation rotateAnimation;
    public boolean stalled;

    public StalledImageView(Context context) {
        super(context, (AttributeSet)null);
        // This one Animation instance is reused each time a stall begins.
        this.rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.image_rotate);
        this.getViewTreeObserver().addOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)(new StalledPreDrawListener(this)));
    }

    public void setStalled(boolean stalled) {
        boolean visible;
        if (stalled) {
            visible = true;
        } else {
            visible = false;
        }

        this.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // Rotation starts only on a change from not stalled to stalled, so repeated
        // setStalled(true) calls don't restart it. The field is updated last so that this check
        // sees the previous value.
        if (stalled) {
            if (!this.stalled) {
                this.startAnimation(this.rotateAnimation);
            }
        } else {
            this.clearAnimation();
        }

        this.stalled = stalled;
    }
}
