/*
 * Base class for module screens that load in pages. It supplies a load-more adapter that uses the
 * fragment itself as the load-more listener and has drag turned off, then appends each page of
 * modules it receives.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.model.ModuleResponse;

import app.ui.adapter.LoadMoreAdapter;
import app.ui.adapter.ModuleAdapter;
import app.ui.callback.ItemActionListener;
import app.ui.callback.LoadingListener;

public abstract class ModuleListFragment extends BaseModuleFragment implements LoadMoreAdapter.LoadMoreListener {

    public LoadMoreAdapter adapter2;

    @Override
    public ModuleAdapter createAdapter(ItemActionListener itemActionsListener,
                                       LoadingListener loadingListener,
                                       RecyclerView parent) {
        // The fragment is passed three times after the activity, filling three listener roles of
        // the adapter.
        adapter2 = new LoadMoreAdapter(getActivity(), this,
                this, this, parent);
        adapter2.loadMoreListener = this;
        adapter2.dragCallback.dragEnabled = false;
        return adapter2;
    }

    @Override
    public void showModules(ModuleResponse moduleResponse) {
        swipeRefresh.setRefreshing(false);
        adapter2.appendModules(moduleResponse.getModules(), moduleResponse.getPage(), moduleResponse.getNextPage());

        // Pull-to-refresh is enabled only while the list has content. With no children, the
        // container's views are removed and the empty state is shown instead.
        swipeRefresh.setEnabled(adapter.hasChildren2());
        if (!adapter.hasChildren2()) {
            container.removeAllViews();
            showEmptyState();
        }
    }
}
