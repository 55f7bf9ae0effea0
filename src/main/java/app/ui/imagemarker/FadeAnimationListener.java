/*
 * Animation listener for the image marker view. When a view animation ends, it fades in the
 * background of the marker's expandable text, from alpha 0 to 255 over 300 ms. The start and
 * repeat callbacks only check their argument for null.
 */
package app.ui.imagemarker;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.TextView;

import com.cydario.playerphone2.views.feed.ImageMarkerView;
import kotlin.jvm.internal.Intrinsics;

public final class FadeAnimationListener implements Animation.AnimationListener {
    public final ImageMarkerView view;

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // The text view is looked up through the marker's binding on every end callback, so it is
        // whatever view that binding holds at that moment.
        TextView newTextView = this.view.getViewBinding().expandableText.getTextView();
        Intrinsics.checkNotNullExpressionValue(newTextView, "viewBinding.expandableText");
        Drawable background = newTextView.getBackground();
        // The Drawable itself is the target, so only the text's backdrop fades in. Drawable alpha
        // runs from 0 to 255, so the fade goes from fully transparent to fully opaque.
        ObjectAnimator newAnimator = ObjectAnimator.ofPropertyValuesHolder((Object)background, new PropertyValuesHolder[]{PropertyValuesHolder.ofInt("alpha", 0, 255)});
        Intrinsics.checkNotNullExpressionValue(newAnimator, "ObjectAnimator\n         \u2026r.ofInt(\"alpha\", 0, 255))");
        newAnimator.setTarget(background);
        newAnimator.setDuration(300L);
        newAnimator.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public FadeAnimationListener(ImageMarkerView view) {
        super();
        this.view = view;
    }
}
