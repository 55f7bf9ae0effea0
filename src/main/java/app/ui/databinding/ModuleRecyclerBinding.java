/*
 * Binds the module recycler layout to a SearchViewModel2, showing historyContainer only while the
 * model's loading LiveData is true. An included search-history binding is driven alongside it. The
 * constructor finds the views once through mapBindings with the include and id tables and then
 * links the included binding. Lifecycle owner, invalidation, pending checks and execution are all
 * passed on to that binding. Changes arrive in onFieldChange as bits in dirtyFlags, which
 * executeBindings reads and clears.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.views.OfflineBannerView;
import com.cydario.playerphone2.widgets.EmptyRecyclerView;

import app.deeplink.SearchViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class ModuleRecyclerBinding extends RecyclerModuleBaseBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are seven slots in all. Slot 1 holds an include tagged "search_history_view", and
        // that include's binding, inflated from R.layout.search_history_view, lands in slot 3.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"search_history_view"}, new int[]{3},
                new int[]{R.layout.search_history_view});
        // The id-mapped views fill slots 4 to 6; slot 0 is the root and slot 2 the history
        // container.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.moduleRecyclerView, 4);
        VIEW_IDS.put(R.id.empty, 5);
        VIEW_IDS.put(R.id.offline_banner, 6);
    }

    public long dirtyFlags;

    public final RelativeLayout rootLayout;

    public ModuleRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, VIEW_IDS));
    }

    private ModuleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching onFieldChange's two cases: 0 is the loading LiveData
        // and 1 the included binding. Slot 5, the view with id empty, becomes topLayout, and slot
        // 1 becomes bottomLayout.
        super(bindingComponent, root, 2, (RelativeLayout) bindings[5],
                (EmptyRecyclerView) bindings[4],
                (OfflineBannerView) bindings[6],
                (RelativeLayout) bindings[1],
                (SearchHeaderBinding) bindings[3],
                (RelativeLayout) bindings[2]);

        this.dirtyFlags = -1;

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.bottomLayout.setTag(null);

        ViewDataBinding historyBinding = this.historyBinding;
        if (historyBinding != null) {
            // setContainedBinding links the include to this binding so its rebinds are driven from
            // here; the call is skipped when slot 3 held no binding.
            setContainedBinding(historyBinding);
        }
        this.historyContainer.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                final MutableLiveData loading = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                final SearchHeaderBinding historyBinding = (SearchHeaderBinding) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on so the included binding observes its LiveData with the same
        // lifecycle.
        this.historyBinding.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps a bit that arrives during the pass for the
            // next one.
            this.dirtyFlags = 0;
        }

        final SearchViewModel2 viewModel = this.viewModel;

        int historyContainerGONE = 0;
        java.lang.Boolean loadingViewModelGetBoolean0 = null;

        // Mask 13 is 1, 4 and 8, so this branch runs on a loading change (bit 1) or after
        // invalidateAll (bit 8).
        if ((dirtyFlags & 13L) != 0L) {
            final LiveData<Boolean> loading;
            if (viewModel != null) {
                loading = viewModel.loading;
            } else {
                loading = null;
            }
            updateLiveDataRegistration(0, loading);
            if (loading != null) {
                loadingViewModelGetBoolean0 = loading.getValue();
            }
            boolean loadingViewModelGetBooleanLoading = ViewDataBinding.safeUnbox(
                    loadingViewModelGetBoolean0);

            if ((dirtyFlags & 13L) != 0L) {
                if (loadingViewModelGetBooleanLoading) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            // loading true gives 0 (VISIBLE); false, null or no model gives 8 (GONE).
            historyContainerGONE = ((loadingViewModelGetBooleanLoading) ? (0) : (8));
        }
        if ((dirtyFlags & 13L) != 0) {
            this.historyContainer.setVisibility(historyContainerGONE);
        }
        // Runs the included binding's pending work on every pass, even when this binding had no
        // dirty bits of its own.
        executeBindingsOn(this.historyBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the include has some, so anyone waiting on this
        // binding waits for the include too.
        if (this.historyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // Invalidates the include as well, so a full refresh redraws both.
        this.historyBinding.invalidateAll();
        this.requestRebind();
    }
}
