/*
 * A RecyclerView that shows a separate empty view while its adapter is missing or has no items,
 * and hides that view otherwise. setAdapter moves one shared observer from the old adapter to the
 * new one. The observer's insert, remove and change callbacks, setAdapter and setEmptyView all end
 * in updateEmptyView, which recomputes the visibility from the current adapter.
 */
package com.cydario.playerphone.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    /**
     * Registered only on the current adapter; insertions, removals and full data changes each
     * recompute the empty view's visibility.
     */
    private final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyView();
        }

        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyView();
        }
    };
    private View emptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing until setEmptyView has supplied a view. After that, the empty view is visible
     * for a null adapter or a count of zero or less, and gone when there is at least one item.
     */
    final void updateEmptyView() {
        if (emptyView != null) {
            Adapter adapter = getAdapter();

            int emptyViewVisibility = (adapter == null || adapter.getItemCount() <= 0)
                    ? View.VISIBLE
                    : View.GONE;

            emptyView.setVisibility(emptyViewVisibility);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {

        // Unregistering from the previous adapter first stops its later changes from toggling this
        // list's empty view.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }

        // Synced directly so the empty view matches the new adapter without waiting for a data
        // change.
        updateEmptyView();
    }

    /**
     * Works before or after setAdapter, because the visibility is applied right away either way.
     */
    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }
}
