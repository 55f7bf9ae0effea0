/*
 * Slides the mini player's channel view down out of sight from two sources that share one
 * translationY. Nested scrolls add the consumed distance directly. App bar movement adds only the
 * change in a value scaled from the app bar's position, with accumulatedOffset carrying that value
 * from one callback to the next.
 */
package com.cydario.app.player.mini;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.util.AppHelpers;

public class ScrollingMiniPlayerChannelViewBehavior extends CoordinatorLayout.Behavior {
    /**
     * Holds the app bar scroll value from the previous updateTranslationForAppBar call; within a
     * call it briefly holds the difference from the new value.
     */
    public float accumulatedOffset = 0;
    public int displayHeight;


    public ScrollingMiniPlayerChannelViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayHeight = AppHelpers.getDisplayHeight(context);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isAppBarLayout(dependency);
    }

    public boolean isAppBarLayout(View view) {
        return view instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateTranslationForAppBar((RelativeLayout) child, dependency);
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        RelativeLayout relativeLayout = (RelativeLayout) child;

        if (type == 0) {
            onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }

        int height = relativeLayout.getHeight();
        // Positive dyConsumed moves the view down and negative moves it back. For example, height
        // 120, translation 100 and dyConsumed 40 give 140, which is clamped to 120, so the view
        // never goes past its own height or above its laid-out place.
        float y = relativeLayout.getTranslationY() + dyConsumed;
        if (y > height) {
            y = height;
        } else if (y < 0) {
            y = 0;
        }
        relativeLayout.setTranslationY(y);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        return acceptNestedScroll();
    }

    /**
     * Returns true for every axis and type, so every nested scroll in the coordinator reaches
     * onNestedScroll.
     */
    public boolean acceptNestedScroll() {
        return true;
    }

    public boolean updateTranslationForAppBar(RelativeLayout relativeLayout, View dependency) {
        if (dependency instanceof AppBarLayout) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) relativeLayout.getLayoutParams();
            int fabBottomMargin = lp.bottomMargin;
            int distanceToScroll = relativeLayout.getHeight() + fabBottomMargin;
            float percentageScrolled = dependency.getY() / displayHeight;
            // The app bar's y is negative once it scrolls up, which makes scroll positive. For
            // example, height 100, margin 20, displayHeight 2000 and y -200 give -0.1 and scroll
            // 12; with a previous value of 0 and translation 0, accumulatedOffset becomes -12 and
            // the new translation 12.
            float scroll = -distanceToScroll * percentageScrolled;
            // Apply only the change since the last callback, clamped to [0, displayHeight]
            accumulatedOffset -= scroll;
            float updatedTranslation = relativeLayout.getTranslationY() - accumulatedOffset;
            if (updatedTranslation > displayHeight) {
                updatedTranslation = displayHeight;
            } else if (updatedTranslation < 0) {
                updatedTranslation = 0;
            }
            relativeLayout.setTranslationY(updatedTranslation);
            accumulatedOffset = scroll;
        }
        return true;
    }
}
