/*
 * A CoordinatorLayout behavior for a FloatingActionButton that declares a dependency on every
 * sibling view and accepts only purely vertical nested scrolls. At construction it stores a height
 * read from AppHelpers.getDisplayHeight.
 */
package com.cydario.app.fragments.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.AppHelpers;

public final class FabButtonScrollBehavior extends FloatingActionButton.Behavior {

    public final int statusBarHeight;

    /**
     * CoordinatorLayout creates behaviors declared in XML through this two-argument constructor,
     * so its signature must stay as it is.
     */
    public FabButtonScrollBehavior(@NonNull final Context context,
        @NonNull final AttributeSet attributeSet) {
        super(context, attributeSet);

        statusBarHeight = AppHelpers.getDisplayHeight(context);
    }

    @Override
    public boolean layoutDependsOn(@NonNull final CoordinatorLayout parent,
        @NonNull final FloatingActionButton child, @NonNull final View dependency) {
        // Returning true for every view makes the coordinator treat the button as dependent on
        // every sibling.
        return true;
    }


    @Override
    public boolean onStartNestedScroll(@NonNull final CoordinatorLayout coordinatorLayout,
        @NonNull final FloatingActionButton child, @NonNull final View directTargetChild,
        @NonNull final View target, final int nestedScrollAxes, final int type) {
        // Exact equality rejects a scroll reporting both axes (vertical 2 | horizontal 1 = 3);
        // only the value 2 starts a nested scroll.
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL);
    }
}
