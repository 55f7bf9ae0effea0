/*
 * An AppCompat image view whose constructors and setImageDrawable override pass straight to the
 * superclass. It also has a setter that stores an ImageLoadedListener, an interface that declares
 * no methods.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ChannelCoverImage extends AppCompatImageView {
    private ImageLoadedListener imageLoadedListener;

    public ChannelCoverImage(Context context) {
        super(context);
    }

    public ChannelCoverImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelCoverImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any listener stored before.
     */
    public void setImageLoadedListener(ImageLoadedListener listener) {
        this.imageLoadedListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    public interface ImageLoadedListener {
    }
}
