/*
 * Forces this RelativeLayout to a fixed aspect ratio by replacing whatever height it is offered
 * with an exact height computed from the measured width.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class CategoryRelativeLayout extends RelativeLayout {
    public CategoryRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height should be 9/10 of the width
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                (int) (View.MeasureSpec.getSize(widthMeasureSpec) * 9.0 / 10), 
                View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
