/*
 * Like MoreButton, but with a different icon: one centred image view added in code over a round
 * background drawable.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.nativeapp.R;

public class MoreButtonBig extends RelativeLayout {
    public MoreButtonBig(Context context) {
        super(context);
        initView(context);
    }

    public MoreButtonBig(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MoreButtonBig(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 equals RelativeLayout.TRUE, which enables CENTER_IN_PARENT for the child.
        params.addRule(CENTER_IN_PARENT, -1);

        ImageView imageView = new ImageView(context);
        // Wrap-content params keep the icon at its own size inside the container.
        imageView.setImageResource(R.drawable.ic_more);

        this.addView(imageView, params);

        setBackgroundResource(R.drawable.transparent_grey_round_selector);
    }
}
