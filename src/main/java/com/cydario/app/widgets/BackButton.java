/*
 * A round back button: a RelativeLayout holding one arrow image centred inside it, over a grey
 * selector background. All three constructors run the same setup, so the child and background are
 * in place however the view is created.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.nativeapp.R;

public class BackButton extends RelativeLayout
{
    public BackButton(Context context)
    {
        super(context);
        initView(context);
    }

    public BackButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public BackButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context)
    {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, the value a verb-only rule such as CENTER_IN_PARENT expects
        // as its subject.
        layoutParams.addRule(CENTER_IN_PARENT, -1);

        ImageView backButtonAsset = new ImageView(context);
        backButtonAsset.setImageResource(R.drawable.ic_arrow_back_24_px);
        addView(backButtonAsset, layoutParams);
        setBackgroundResource(R.drawable.transparent_grey_round_selector);
    }
}
