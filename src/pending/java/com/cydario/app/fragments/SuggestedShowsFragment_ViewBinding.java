/*
 * Connects a SuggestedShowsFragment to its layout. The constructor looks up views by id in the
 * given root view, stores them in the fragment's fields, and attaches click listeners that call
 * the fragment's next, skip and try-again handlers. unbind undoes all of this once; a second call
 * throws. The fragment fields are filled only while a binding is live, so they should be used
 * between construction and unbind.
 */
package com.cydario.app.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SuggestedShowsFragment_ViewBinding implements Unbinder {
    private SuggestedShowsFragment target;
    /**
     * The raw clicked views are kept here only so unbind can remove their listeners.
     */
    private View fabView;
    private View skipButtonView;
    private View tryAgainView;

    @UiThread
    public SuggestedShowsFragment_ViewBinding(final SuggestedShowsFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // A single lookup serves both the fab field and the nextButtonClicked listener, so the
        // message names both.
        View view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'nextButtonClicked'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
        this.fabView = view;
        // Butter Knife's debouncing listener drops a click that arrives while another click is
        // still being handled, so rapid taps call the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.nextButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.skipButton, "field 'skipButton' and method 'skipButtonClicked'");
        target.skipButton = Utils.castView(view, R.id.skipButton, "field 'skipButton'", CydarioTextView.class);
        this.skipButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.skipButtonClicked();
            }
        });
        // Kept as plain View fields, with no cast to a specific widget class.
        target.errorView = Utils.findRequiredView(source, R.id.errorView, "field 'errorView'");
        target.progressView = Utils.findRequiredView(source, R.id.progressView, "field 'progressView'");
        // The try-again view has no fragment field. It is looked up only to attach the listener,
        // and the binding keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.try_again, "method 'tryAgainClicked'");
        this.tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.tryAgainClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestedShowsFragment target = this.target;
        // A null target means unbind already ran. This makes a second call fail instead of
        // clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind call fail the check above. Nulling the
        // fragment's fields and the listeners lets the old view tree be released apart from the
        // fragment.
        this.target = null;
        target.recyclerView = null;
        target.toolbar = null;
        target.fab = null;
        target.skipButton = null;
        target.errorView = null;
        target.progressView = null;
        this.fabView.setOnClickListener(null);
        this.fabView = null;
        this.skipButtonView.setOnClickListener(null);
        this.skipButtonView = null;
        this.tryAgainView.setOnClickListener(null);
        this.tryAgainView = null;
    }
}
