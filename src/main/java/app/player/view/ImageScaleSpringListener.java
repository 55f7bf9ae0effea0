/*
 * Shrinks the dynamic view's image as the spring moves, applying one factor to both axes on each
 * update so the image scales uniformly.
 */
package app.player.view;

import android.widget.ImageView;

import com.cydario.playerphone2.R;
import com.cydario.playerphone2.views.DynamicAudioView;

/**
 * Spring listener which calculates spring scaling for the dynamic view image.
 */
public final class ImageScaleSpringListener extends com.facebook.rebound.SimpleSpringListener {
    public final DynamicAudioView view;

    public ImageScaleSpringListener(DynamicAudioView view) {
        super();
        this.view = view;
    }

    @Override
    public void onSpringUpdate(com.facebook.rebound.Spring spring) {
        // The factor is 1 - 0.5 * spring value: a value of 0 gives 1.0, 0.3 gives 0.85, and 1
        // gives 0.5.
        float scale = 1.0F - (float) spring.getCurrentValue() * 0.5F;
        ImageView image = (ImageView) view.getCachedView(R.id.image);
        image.setScaleX(scale);
        ImageView sameImage = (ImageView) view.getCachedView(R.id.image);
        sameImage.setScaleY(scale);
    }
}
