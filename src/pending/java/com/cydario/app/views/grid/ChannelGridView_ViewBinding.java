/*
 * Binds ChannelGridView's grid and title fields from the source view. findRequiredViewAsType fails
 * if an id is missing or has the wrong type. unbind nulls both fields and drops the target.
 */
package com.cydario.app.views.grid;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class ChannelGridView_ViewBinding<T extends ChannelGridView> implements Unbinder {
    protected T target;

    public ChannelGridView_ViewBinding(T target, View source) {
        this.target = target;

        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gridLayout = null;
        target.titleTextView = null;

        this.target = null;
    }
}
