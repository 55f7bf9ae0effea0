/*
 * Binds a layout whose only mapped view is its root RelativeLayout and which has no variables or
 * observed fields, so each rebind just clears the dirty flags.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleRelativeLayoutBinding extends AbstractBinding {

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public SimpleRelativeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings runs with one slot and no include or id tables, so slot 0 holds the root
        // view.
        this.rootLayout = (RelativeLayout)ViewDataBinding.mapBindings(bindingComponent, root, 1,
                null, null)[0];
        this.rootLayout.setTag(null);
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
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings report true until the scheduled executeBindings
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
