/*
 * Binds BlingFeed's viewPager from the source view and fails at bind time if the id is missing or
 * not a ViewPager. unbind nulls that field and drops the target.
 */
package com.cydario.app.views.player;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class BlingFeed_ViewBinding<T extends BlingFeed> implements Unbinder {
    protected T target;

    public BlingFeed_ViewBinding(T target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;

        this.target = null;
    }
}
