/*
 * Button that forces a square shape by shrinking its measured size to the smaller of its two
 * sides.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class PurchaseButton extends AppCompatButton {

    public PurchaseButton(Context context) {
        super(context);
    }

    public PurchaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PurchaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Acts only when the sides differ: a measured 300 by 120 becomes 120 by 120, while 80 by
        // 80 is left as measured.
        if (w != h) {
            w = w > h ? h : w;
            setMeasuredDimension(w, w);
        }
    }
}
