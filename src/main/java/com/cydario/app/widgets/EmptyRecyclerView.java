/*
 * A RecyclerView that shows or hides a separate empty view depending on whether its adapter has
 * items. An observer on the current adapter re-checks the count on inserts, removals and full
 * changes. setAdapter moves that observer from the old adapter to the new one.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * One observer instance is shared across adapters, so it is unregistered from the old adapter
     * before being registered on the next.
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

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    final void updateEmptyView() {
        if (emptyView != null) {
            Adapter adapter = getAdapter();
            // A null adapter counts as empty. No adapter or 0 items shows the empty view; 3 items
            // hides it.
            int visibility = (adapter != null && adapter.getItemCount() > 0) ? View.GONE : View.VISIBLE;
            emptyView.setVisibility(visibility);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();

        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }

        updateEmptyView();
    }

    /**
     * Takes effect at once, so the empty view matches the current adapter as soon as it is set.
     * Passing null stops all updates.
     */
    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

}
