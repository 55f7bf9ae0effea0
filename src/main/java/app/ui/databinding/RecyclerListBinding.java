/*
 * Binds a list layout with a title, a subtitle and a recycler view but no data expressions, so it
 * observes nothing and each pass only clears the dirty flags. The flags exist so that
 * hasPendingBindings answers correctly until the first pass has run. Because no fields are
 * registered, onFieldChange never reports a change.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class RecyclerListBinding extends RecyclerListBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Maps the three views that have ids to slots 1 to 3; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        RecyclerListBinding.sViewsWithIds.put(R.id.title, 1);
        RecyclerListBinding.sViewsWithIds.put(R.id.subtitle, 2);
        RecyclerListBinding.sViewsWithIds.put(R.id.myRecyclerView, 3);
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, the root plus three views, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, RecyclerListBinding.sViewsWithIds));
    }

    // The views are mapped once and handed over from the public constructor.
    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable is ever registered.
        super(bindingComponent, root, 0, ((RecyclerView) bindings[3]), ((CydarioTextView) bindings[2]), ((TextView) bindings[1]));
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll sets bit 1, so hasPendingBindings reports true until executeBindings
        // clears it.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value is enough, since executeBindings only resets it and
            // hasPendingBindings only tests it for zero.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields no change can arrive, so this always reports none.
        return false;
    }
}
