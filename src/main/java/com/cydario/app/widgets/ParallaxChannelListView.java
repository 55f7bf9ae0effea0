/*
 * Listens to its own scrolling to fade an overlay and swap two title views while the first item is
 * on screen. The owner must assign the four public views; until header is set, scrolling has no
 * effect. The screen distance between the two titles is measured once, and again after any layout
 * change.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ParallaxChannelListView extends ListView implements AbsListView.OnScrollListener {

    public TextView titleView;
    public TextView stickyTitleView;
    public LinearLayout header;
    public View fadeView;

    /**
     * Screen distance in pixels from titleView to stickyTitleView; 0 also means not yet measured.
     */
    private float switchOffset = 0;
    private boolean needsOffsetRecalc = false;

    public ParallaxChannelListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public ParallaxChannelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public ParallaxChannelListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view != null && header != null && firstVisibleItem == 0) {
            if (switchOffset == 0 || needsOffsetRecalc) {
                needsOffsetRecalc = false;
                int[] titleCoords = new int[2];
                titleView.getLocationOnScreen(titleCoords);

                int[] stickyCoords = new int[2];

                stickyTitleView.getLocationOnScreen(stickyCoords);
                switchOffset = stickyCoords[1] - titleCoords[1];
            }

            View it = view.getChildAt(firstVisibleItem);
            if (it != null) {
                float offset = it.getTop();
                float headerHeight = header.getHeight();


                float alpha = Math.abs(offset/headerHeight/3f) - 0.4f;
                if (alpha < 0)
                    alpha = 0;
                if (alpha > 1)
                    alpha = 1;

                fadeView.setAlpha(alpha);

                // The first item's top falls as the list scrolls up; once it is above
                // switchOffset, the sticky title replaces the inline one.
                if (offset < switchOffset) {
                    titleView.setVisibility(INVISIBLE);
                    stickyTitleView.setVisibility(VISIBLE);
                } else {
                    titleView.setVisibility(VISIBLE);
                    stickyTitleView.setVisibility(INVISIBLE);
                }
            } else {
                // With no child at index 0, the overlay is made fully opaque.
                if(fadeView != null) {
                    fadeView.setAlpha(1);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            needsOffsetRecalc = true;
        }
    }
}
