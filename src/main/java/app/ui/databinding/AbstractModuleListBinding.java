/*
 * Holds the views of a module list screen: a swipe-to-refresh layout, a module recycler view, an
 * offline banner, a relative layout and the binding of an included search bar. All five are fixed
 * by the constructor, and ModuleListBinding supplies them from its mapped array.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.cydario.app.widgets.CydarioSwipeRefreshLayout;
import com.cydario.playerphone2.views.OfflineBannerView;
import com.cydario.playerphone2.widgets.EmptyRecyclerView;

public abstract class AbstractModuleListBinding extends ViewDataBinding {
    public final static int DEFAULT_FLAGS;
    /**
     * ModuleListBinding fills this with the view mapped from R.id.empty, not with the layout root,
     * which it keeps as rootLayout2.
     */
    public final RelativeLayout rootLayout;
    public final EmptyRecyclerView moduleRecyclerView;
    /**
     * A nested binding rather than a view. ModuleListBinding registers it as a contained binding
     * and forwards executeBindings and invalidateAll to it.
     */
    public final SearchBarBinding2 searchShowsBinding;
    public final OfflineBannerView offlineBanner;
    public final CydarioSwipeRefreshLayout swipeRefreshLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    public AbstractModuleListBinding(Object o, View root, int localFieldCount,
                                        RelativeLayout rootLayout,
                                        EmptyRecyclerView moduleRecyclerView,
                                        SearchBarBinding2 searchShowsBinding,
                                        OfflineBannerView offlineBanner,
                                        CydarioSwipeRefreshLayout swipeRefreshLayout
    ) {
        super(o, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.moduleRecyclerView = moduleRecyclerView;
        this.searchShowsBinding = searchShowsBinding;
        this.offlineBanner = offlineBanner;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
