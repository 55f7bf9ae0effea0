/*
 * Binds PlaylistView's title and list views by id and type, and attaches its closeButton method to
 * the close button's clicks. The close button's view is kept so that unbind can remove the
 * listener along with clearing the fields. unbind throws if called a second time, because it
 * clears target at the end of the first call.
 */
package com.cydario.app.views.player;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.widgets.EmptyRecyclerView;
import com.cydario.nativeapp.R;

public class PlaylistView_ViewBinding<T extends PlaylistView> implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind can detach the click listener.
     */
    private View closeButtonView;

    public PlaylistView_ViewBinding(final T target, View source) {
        this.target = target;

        target.menuTitleTextView = Utils.findRequiredViewAsType(source, R.id.menuTitleTextView, "field 'menuTitleTextView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.moduleRecyclerView, "field 'recyclerView'", EmptyRecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.closeButton, "method 'closeButton'");
        closeButtonView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one quick burst of
        // taps starts a single close animation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.closeButton(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.menuTitleTextView = null;
        target.recyclerView = null;

        // Removing the listener stops later clicks from reaching a target that has been unbound.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

        this.target = null;
    }
}
