/*
 * Binds AdView's ad container and routes close-button clicks to AdView.closeButton through a
 * debouncing listener. unbind nulls the container, detaches the click listener and drops the
 * target, so the view no longer calls into AdView afterwards.
 */
package com.cydario.app.views.player;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class AdView_ViewBinding<T extends AdView> implements Unbinder {
    protected T target;
    private View closeButtonView;

    public AdView_ViewBinding(final T target, View source) {
        this.target = target;

        target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
        // The description string names the method, so a missing closeButton id fails at bind time
        // with that name.
        closeButtonView = Utils.findRequiredView(source, R.id.closeButton, "method 'closeButton'");
        closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.closeButton(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.adContainer = null;

        // Removing the listener stops later clicks from reaching the unbound target.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

        this.target = null;
    }
}
