/*
 * A round close button: a RelativeLayout holding one ImageView with the close drawable, on a
 * selector background. All three constructors run setupLayout, so the icon and background are
 * present whether the view is built in code or from XML.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.nativeapp.R;

public class CloseButton extends RelativeLayout {

    public CloseButton(Context context) {
        super(context);
        setupLayout(context);
    }

    public CloseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context);
    }

    public CloseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout(context);
    }

    private void setupLayout(Context context) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT keeps the icon centred whatever size the button is given.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.nav_bar_close);
        addView(icon, layoutParams);
        setBackgroundResource(R.drawable.transparent_grey_round_selector);
    }

}
