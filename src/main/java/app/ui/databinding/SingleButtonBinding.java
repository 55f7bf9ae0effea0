/*
 * Concrete binding for a layout made of one MaterialButton that binds no values, so a rebind only
 * clears its dirty flag.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public class SingleButtonBinding extends ButtonBinding {

    public long dirtyFlags = -1;

    public SingleButtonBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map, the one-slot bindings array holds only the root, which is itself the
        // button.
        super(bindingComponent, root, 0, (MaterialButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.button.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending; executeBindings sets it back to 0.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
