/*
 * Reacts to each Boolean change by running a 250 ms alpha animation on the marker binding's view,
 * with FadeAnimationListener attached so the text background fades in when it finishes. True
 * animates alpha from 0.4 to 1.0; false animates from 0.7 to 0.1.
 */
package app.ui.imagemarker;

import android.view.animation.AlphaAnimation;

import com.cydario.playerphone2.views.feed.ImageMarkerView;

import androidx.lifecycle.Observer;

import app.player.databinding.FullScreenDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerAlphaObserver<T> implements Observer {

    public final ImageMarkerView view;

    public MarkerAlphaObserver(ImageMarkerView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object it) {
        Boolean pause = (Boolean)it;
        ImageMarkerView view = this.view;
        Intrinsics.checkNotNullExpressionValue(pause, "it");
        boolean paused = pause;
        // Example: true gives 0.4 to 1.0, ending fully opaque; false gives 0.7 to 0.1, ending
        // nearly transparent.
        float fromAlpha = paused ? 0.4F : 0.7F;
        float toAlpha = paused ? 1.0F : 0.1F;
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(250L);
        // A repeat count of 0 plays the animation once, so onAnimationEnd fires once per change.
        animation.setRepeatCount(0);
        animation.setAnimationListener(new FadeAnimationListener(view));
        FullScreenDetailBinding binding = view.viewBinding;
        // viewBinding is a late-initialised field, and reading it before the marker view assigns
        // it throws here.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.view.startAnimation(animation);
    }
}
