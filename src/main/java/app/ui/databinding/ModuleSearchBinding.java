/*
 * Holds the module search bar views with nothing to observe or bind. The constructor looks up the
 * three views and clears a tag, and each binding pass only clears dirtyFlags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydario.nativeapp.R;

import androidx.databinding.DataBindingComponent;

public class ModuleSearchBinding extends SearchBarBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public ModuleSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root ConstraintLayout, and 1 and 2, the card wrapper and the
        // SearchView, are found through VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ModuleSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0, (SearchView) bindings[2],
                (CardView) bindings[1],
                (ConstraintLayout) bindings[0]);

        this.dirtyFlags = -1;

        this.searchContainer.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.searchViewWrapper, 1);
        VIEW_IDS.put(R.id.moduleSearchView, 2);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole binding pass. Afterwards hasPendingBindings reports false
        // until invalidateAll sets bit 1 again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
