/*
 * Lets a swipe-to-refresh container decide whether a pull may refresh by asking a separately
 * assigned view, rather than its direct child, whether that view can still scroll toward its top.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that checks a separately set view for upward scrolling.
 */
public class CydarioSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * The field is public, and setScrollingView simply assigns it, so either route can be used to
     * set it.
     */
    public View scrollingView;

    public CydarioSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        // With no view set, this always returns false, which lets every pull start a refresh; the
        // -1 direction asks whether the view can scroll upward.
        return scrollingView != null && ViewCompat.canScrollVertically(this.scrollingView, -1);
    }

    public void setScrollingView(View view) {
        this.scrollingView = view;
    }



}
