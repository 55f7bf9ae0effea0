/*
 * Inflates an inner image layout into this view and, when XML attributes are present, sizes the
 * inner image from the attribute ids listed in layoutAttrs.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.nativeapp.R;

public class EpisodeImage extends RelativeLayout {
    public EpisodeImage(Context context, AttributeSet attrs) {
        super(context, attrs);


        LayoutInflater.from(context).inflate(R.layout.episode_image, this);
        ImageView imageView = (ImageView) findViewById(R.id.image);

        /*
         * Applies the layout_width and layout_height given for this view to the inner image.
         */
        if (attrs != null) {
            TypedArray ta = null;
            // The finally block recycles the TypedArray even if reading a dimension throws.
            try {
                ta = context.obtainStyledAttributes(attrs, layoutAttrs);

                if(ta != null) {
                    // Missing attributes fall back to -1, which is MATCH_PARENT; other values
                    // arrive in pixels or as the WRAP_CONTENT constant.
                    imageView.getLayoutParams().width = ta.getLayoutDimension(0, -1);
                    imageView.getLayoutParams().height = ta.getLayoutDimension(1, -1);
                }
            } finally {
                if(ta != null) {
                    ta.recycle();
                }
            }
        }
    }



    /**
     * The order of this array fixes the indices read in the constructor: 0 for width and 1 for
     * height.
     */
    public static final int[] layoutAttrs = new int[] { android.R.attr.layout_width, android.R.attr.layout_height };
}
