package app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.modules.internal.LoadMore;
import com.cydario.playerapi.modules.Module;

import app.home.content.ContentListener;
import app.ui.callback.ItemActionListener;
import app.ui.callback.LoadingListener;
import app.ui.listeners.ModuleListFragment;

import java.util.ArrayList;

/**
 * Module adapter that appends a LoadMore item and requests more modules near the end of the list.
 */
public class LoadMoreAdapter extends ModuleAdapter {

    public LoadMoreListener loadMoreListener;
    /**
     * -1 means there is no further page; otherwise it is the offset passed to the next loadMore
     * request.
     */
    public int loadMorePosition = -1;
    /**
     * Blocks repeat requests until appendModules or setModule runs.
     */
    public boolean loadingMore = false;
    /**
     * The modules appended so far, the last one a LoadMore while more can be loaded; appendModules
     * hands this list to setModules.
     */
    public ArrayList<Module> dependencies;

    public interface LoadMoreListener {
    }

    public LoadMoreAdapter(Context context, ItemActionListener clickListener, ContentListener dataSource, LoadingListener stateListener, RecyclerView recyclerView) {
        super(context, clickListener, dataSource, stateListener, recyclerView);
        enablePlaylist(1);
    }

    @Override
    public void onBindViewHolder(final EntityViewHolder holder, final int position) {
        // Request more once one of the last five items is bound.
        boolean shouldLoad = loadMoreListener != null && hasLoadMore() && position > getItemCount() - 5;
        // loadMoreListener must be a ModuleListFragment, otherwise the cast below throws. With 20
        // items, binding positions 16 to 19 triggers the request.
        if (shouldLoad && !loadingMore && hasLoadMore()) {
            loadingMore = true;
            ((ModuleListFragment) loadMoreListener).viewModel.loadPage(loadMorePosition);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void setModule(Module module) {
        super.setModule(module);
        // A new module starts without paging state.
        loadingMore = false;
        loadMorePosition = -1;
    }

    public void appendModules(ArrayList<Module> modules, int offset, int totalSize) {
        // Any totalSize other than -1 keeps paging on, so a LoadMore item is appended below.
        loadMorePosition = totalSize;
        loadingMore = false;
        if (dependencies == null) {
            dependencies = new ArrayList<>();
        }
        // Offset 0 replaces the list instead of appending to it.
        if (offset == 0) {
            dependencies.clear();
        }
        // Remove last module if it's load more
        if (dependencies.size() > 0) {
            Module lastItem = dependencies.get(dependencies.size() - 1);
            if ("LoadMore".equals(lastItem.getType())) {
                dependencies.remove(lastItem);
            }
        }

        // Because the old indicator was dropped first, there is only one LoadMore item, and it is
        // always last.
        dependencies.addAll(modules);

        boolean addLoadMoreIndicator = hasLoadMore();
        if (addLoadMoreIndicator) {
            LoadMore loadmoreModule = new LoadMore();
            dependencies.add(loadmoreModule);
        }
        setModules(dependencies);
    }

    public final boolean hasLoadMore() {
        return loadMorePosition != -1;
    }
}
