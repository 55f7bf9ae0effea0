/*
 * A ViewPager whose measured size is forced square, using the smaller of the width and height that
 * the normal measure produced.
 */
package com.cydario.playerphone.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SquareViewPager extends ViewPager {
    public SquareViewPager(Context context) {
        super(context);
    }

    public SquareViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Example: a measured 1080 by 1500 becomes 1080 by 1080. Sizes that are already square are
        // kept as measured.
        if (width != height) {
            int newSize = width > height ? height : width;
            setMeasuredDimension(newSize, newSize);
        }
    }
}
