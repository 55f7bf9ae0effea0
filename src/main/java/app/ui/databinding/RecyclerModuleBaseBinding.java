/*
 * Keeps the recycler module layout's views and a nested history binding as final fields, plus a
 * mutable SearchViewModel2 that ModuleRecyclerBinding reads to decide whether historyContainer
 * shows.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.cydario.playerphone2.views.OfflineBannerView;
import com.cydario.playerphone2.widgets.EmptyRecyclerView;

import app.deeplink.SearchViewModel2;

public abstract class RecyclerModuleBaseBinding extends ViewDataBinding {

    public RecyclerModuleBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                        RelativeLayout topLayout, EmptyRecyclerView recyclerView, OfflineBannerView offlineBanner,
                                        RelativeLayout bottomLayout, SearchHeaderBinding historyBinding, RelativeLayout historyContainer) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.recyclerView = recyclerView;
        this.offlineBanner = offlineBanner;
        this.bottomLayout = bottomLayout;
        this.historyBinding = historyBinding;
        this.historyContainer = historyContainer;
    }

    public final EmptyRecyclerView recyclerView;

    public final OfflineBannerView offlineBanner;

    /**
     * A binding of its own, which ModuleRecyclerBinding links in and to which it passes lifecycle
     * owner, invalidation, pending checks and execution.
     */
    public final SearchHeaderBinding historyBinding;

    public final RelativeLayout historyContainer;

    public final RelativeLayout bottomLayout;

    public final RelativeLayout topLayout;

    /**
     * Null until assigned; ModuleRecyclerBinding treats a null model as not loading and hides
     * historyContainer.
     */
    public SearchViewModel2 viewModel;

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
