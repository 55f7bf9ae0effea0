package app.ui.listeners;

import android.widget.RelativeLayout;

import app.ui.adapter.LoadMoreAdapter;
import com.cydario.app.widgets.CydarioSwipeRefreshLayout;

/**
 * Base of the paged lists inside a show or category page (the show's episodes): the list's
 * container, swipe layout and load-more adapter, and a pull to refresh that asks the screen to
 * retry its own loading.
 */
public abstract class CategoryBaseFragment extends ModuleListFragment {

    public abstract void onRetry();

    @Override
    public void onRefresh() {
        onRetry();
    }

    public RelativeLayout getEmptyView() {
        return container;
    }

    public CydarioSwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefresh;
    }

    public LoadMoreAdapter getModuleAdapter() {
        return (LoadMoreAdapter) adapter;
    }
}
