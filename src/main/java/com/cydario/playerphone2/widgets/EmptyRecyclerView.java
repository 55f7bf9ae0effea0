package com.cydario.playerphone2.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView} which can be assigned a separate {@link View} to show if the lists associated {@link Adapter}
 * has no items.
 */

public class EmptyRecyclerView extends RecyclerView {

    public View emptyView;
    /**
     * A single observer instance, so the same object can be unregistered from the old adapter.
     */
    public final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        // Called with a position range. It refreshes the empty view just as onChanged does.
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        // Called with a position range. It refreshes the empty view just as onChanged does.
        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public EmptyRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(final Adapter newAdapter) {
        // Detach from the old adapter first so it no longer triggers updates for this list.
        final Adapter currentAdapter = getAdapter();
        if (currentAdapter != null) {
            currentAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }

        super.setAdapter(newAdapter);

        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(adapterDataObserver);
        }
        // Runs even for a null adapter, which counts as empty.
        updateEmptyView();
    }

    /**
     * The {@link View} that will be visible when the underlying adapter has no items.
     *
     * @param emptyView The view to show.
     */
    public void setEmptyView(final View emptyView) {
        this.emptyView = emptyView;
        // Applies at once, so a view set after the adapter is still shown or hidden correctly.
        updateEmptyView();
    }

    /**
     * Decides whether or not the {@link View} that was set using {@link #setEmptyView(View)} should be visible or not.
     */
    public void updateEmptyView() {
        if(emptyView != null) {
            final Adapter adapter = getAdapter();
            // A null adapter or a count of zero or less shows the empty view. The list itself is
            // never hidden here.
            final boolean isEmpty = adapter == null || adapter.getItemCount() <= 0;
            emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
        }
    }
}
