/*
 * Binds a module list screen whose only bindable content is an included search bar layout. The
 * constructor maps the root, the included binding and four views by id, registers the search bar
 * as a contained binding and schedules the first pass. executeBindings has nothing of its own to
 * set and just runs the search bar's bindings. invalidateAll and hasPendingBindings also cover
 * that child.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydario.app.widgets.CydarioSwipeRefreshLayout;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.views.OfflineBannerView;
import com.cydario.playerphone2.widgets.EmptyRecyclerView;

public class ModuleListBinding extends AbstractModuleListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are six slots in all. The root at slot 0 includes view_search_shows, whose binding
        // lands in slot 1, and slots 2 to 5 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"view_search_shows"}, new int[]{1},
                new int[] {R.layout.view_search_shows});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeToRefreshLayout, 2);
        sViewsWithIds.put(R.id.moduleRecyclerView, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.offline_banner, 5);
    }

    public final RelativeLayout rootLayout2;
    /**
     * Bit 1 marks a change reported by the search bar binding, and bit 2 an invalidate-all.
     */
    public long dirtyFlags = -1L;

    public ModuleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private ModuleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observer slot used for the search bar binding.
        // Slot 4, the view with R.id.empty, is what the superclass stores as rootLayout.
        super(bindingComponent, root, 1,
                (RelativeLayout) bindings[4],
                (EmptyRecyclerView) bindings[3],
                (SearchBarBinding2) bindings[1],
                (OfflineBannerView) bindings[5],
                (CydarioSwipeRefreshLayout) bindings[2]
        );

        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // When the include slot holds a binding, setContainedBinding ties the search bar's rebinds
        // to this binding.
        ViewDataBinding binding = this.searchShowsBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since no view here depends on them.
            this.dirtyFlags = 0L;
        }
        this.executeBindingsOn(searchShowsBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Work is pending if either this binding or the included search bar has any.
        if (searchShowsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The child is invalidated too, so the next pass refreshes the search bar as well.
        this.searchShowsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSearchShowsBinding(localFieldId, (SearchBarBinding2) object, fieldId);
    }

    private boolean onChangeSearchShowsBinding(int localFieldId,
                                               SearchBarBinding2
                                                       binding,
                                               int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
