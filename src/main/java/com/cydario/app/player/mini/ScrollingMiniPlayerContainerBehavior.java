/*
 * Slides the mini player container in proportion to the app bar's position, setting its
 * translationY directly from that position on each app bar change, with no stored state and no
 * clamping.
 */
package com.cydario.app.player.mini;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.util.AppHelpers;

public class ScrollingMiniPlayerContainerBehavior extends CoordinatorLayout.Behavior {
    public int displayHeight;

    public ScrollingMiniPlayerContainerBehavior(Context context, AttributeSet attrs) {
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

    public boolean updateTranslationForAppBar(RelativeLayout relativeLayout, View dependency) {
        if (dependency instanceof AppBarLayout) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) relativeLayout.getLayoutParams();
            int fabBottomMargin = lp.bottomMargin;
            int distanceToScroll = relativeLayout.getHeight() + fabBottomMargin;
            float percentageScrolled = dependency.getY() / displayHeight;
            // For example, height 100, bottom margin 20, displayHeight 2000 and app bar y -200
            // give 120 × -0.1 = -12, negated to a translation of 12 pixels down.
            relativeLayout.setTranslationY(-distanceToScroll * percentageScrolled);
        }
        // Returns true for any dependency, so CoordinatorLayout treats the child as changed after
        // every call.
        return true;
    }
}
