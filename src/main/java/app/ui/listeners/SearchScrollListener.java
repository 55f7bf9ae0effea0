/*
 * Clears focus from the search view when the results list starts being dragged.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.fragments.SearchFragment;

public class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchFragment fragment;

    public SearchScrollListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so settling and idle states leave focus alone.
        if (i == 1) {
            this.fragment.searchView.clearFocus();
        }
    }
}
