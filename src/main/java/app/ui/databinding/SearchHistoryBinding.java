/*
 * Builds the concrete search-history binding. mapBindings fills a 3-slot array with the card root
 * at slot 0 and, found by id, the header text and history list at slots 1 and 2, which go to the
 * base class. No data is bound, so the dirty mask only flags a pending invalidation, and
 * executeBindings clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class SearchHistoryBinding extends SearchHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_header, 1);
        sViewsWithIds.put(R.id.search_history_recyclerview, 2);
    }

    @NonNull
    public final CardView searchCard;
    public long dirtyFlags;

    public SearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CydarioTextView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // invalidateAll replaces this at once, leaving bit 0x1 set so hasPendingBindings stays
        // true until the first pass.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.searchCard = (CardView) bindings[0];
        // The root card's tag is cleared after mapping, before setRootTag attaches this binding to
        // the root view.
        this.searchCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
