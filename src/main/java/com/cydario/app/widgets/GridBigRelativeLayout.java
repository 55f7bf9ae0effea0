/*
 * Forces this RelativeLayout to be taller than it is wide by replacing whatever height it is
 * offered with an exact height computed from the measured width.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class GridBigRelativeLayout extends RelativeLayout {
    public GridBigRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height should be 4/3 of the width
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                (int) (View.MeasureSpec.getSize(widthMeasureSpec) * 1.3333333333333333),
                View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
