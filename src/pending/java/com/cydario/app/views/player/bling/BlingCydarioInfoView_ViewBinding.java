/*
 * Binds BlingCydarioInfoView's description TextView by id, throwing if the layout lacks it, and
 * clears that field on unbind.
 */
package com.cydario.app.views.player.bling;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class BlingCydarioInfoView_ViewBinding <T extends BlingCydarioInfoView> implements Unbinder {
    protected T target;

    public BlingCydarioInfoView_ViewBinding(T target, View source) {
        this.target = target;
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind sets target to null at its end, so this check makes a second unbind throw instead
        // of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.description = null;

        this.target = null;
    }
}
