/*
 * Binds BlingView's container and title fields and routes close-button clicks to
 * BlingView.closeButton through a debouncing listener, which hides the overlay. Each lookup fails
 * at bind time if its id is missing or has the wrong type. unbind nulls both fields, detaches the
 * click listener and drops the target, after which a second unbind throws.
 */
package com.cydario.app.views.player;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class BlingView_ViewBinding<T extends BlingView> implements Unbinder {
    protected T target;
    private View closeButtonView;

    public BlingView_ViewBinding(final T target, View source) {
        this.target = target;

        target.blingContainerView = Utils.findRequiredViewAsType(source, R.id.blingContainerView, "field 'blingContainerView'", RelativeLayout.class);
        target.menuTitleTextView = Utils.findRequiredViewAsType(source, R.id.menuTitleTextView, "field 'menuTitleTextView'", TextView.class);
        // Looked up as a plain View because only its click listener is needed, and the field is
        // kept so unbind can detach it.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.blingContainerView = null;
        target.menuTitleTextView = null;

        // Without this the button would keep a reference to the unbound BlingView and could still
        // call closeButton.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

        this.target = null;
    }
}
