/*
 * Builds a button entirely in code. Each constructor calls initView, which adds a single ImageView
 * with the ic_more_vert_white_24dp drawable at its natural size, centered in the layout, and sets
 * a selector drawable as the layout's background.
 */
package com.cydario.playerphone.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.playerphone.R;

public class MoreButton extends RelativeLayout {

    public MoreButton(Context context) {
        super(context);
        initView(context);
    }

    public MoreButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MoreButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor runs this exactly once, so each instance gets one icon however it is
     * created or inflated.
     */
    private void initView(Context context) {

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_more_vert_white_24dp);
        addView(imageView, layoutParams);
        // The selector is set on the layout itself, so it covers the whole button area and not
        // only the icon.
        setBackgroundResource(R.drawable.transparent_grey_round_selector);
    }
}
