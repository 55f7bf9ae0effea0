/*
 * Inflates a layout that holds one icon and, when XML attributes are given, sets the icon's image
 * and pins it to the left or right edge. setIconImageResource can replace the image later.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.app.R.styleable;
import com.cydario.nativeapp.R;

public class CydarioSwipeItem extends RelativeLayout {
    public ImageView iconImageView;

    public CydarioSwipeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.swipe_item, this);

        iconImageView = (ImageView) findViewById(R.id.iconImage);

        if(attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, styleable.CydarioSwipeItem);
            int iconId = ta.getResourceId(0, 0);
            // A resource id of 0 means the attribute was absent, so the image defined in the
            // inflated layout is kept.
            if(iconId != 0) iconImageView.setImageResource(iconId);

            // When this attribute is absent, the icon is aligned to the left edge.
            boolean alignRight = ta.getBoolean(1, false);
            RelativeLayout.LayoutParams iconLP = (LayoutParams) iconImageView.getLayoutParams();
            iconLP.addRule(alignRight ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
            // Setting the params back makes the icon request a new layout, so the added alignment
            // rule takes effect.
            iconImageView.setLayoutParams(iconLP);

            ta.recycle();
        }
    }

    /**
     * This overrides any image set from attributes, and it relies on iconImageView, which the
     * constructor always assigns.
     */
    public void setIconImageResource(int resId) {
        iconImageView.setImageResource(resId);
    }
}
