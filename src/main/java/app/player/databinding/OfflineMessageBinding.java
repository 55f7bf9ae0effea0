/*
 * Binds a layout whose only bound child is the offline message text view, which the superclass
 * takes from slot 1. No value is observed, and executeBindings only clears the dirty flag, so a
 * rebind changes no view.
 */
package app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydario.playerphone2.R;
import androidx.databinding.DataBindingComponent;

public class OfflineMessageBinding extends SingleTextBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.offline_message, 1);
    }

    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    public OfflineMessageBinding(DataBindingComponent c, View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the message text view.
        this(c, root, mapBindings(c, root, 2, null, sViewsWithIds));
    }

    private OfflineMessageBinding(DataBindingComponent c, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange returns false.
        super(c, root, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because executeBindings has nothing to choose between. It keeps
            // hasPendingBindings true until the scheduled rebind runs.
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
