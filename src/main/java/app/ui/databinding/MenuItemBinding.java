/*
 * Concrete binding for the menu item layout. It locates the root, icon, text and extra image views
 * once and keeps them in fields. It has no expressions, so a rebind only clears its dirty flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydario.nativeapp.R;
import androidx.databinding.DataBindingComponent;

public class MenuItemBinding extends IconItemBinding {

    public final ConstraintLayout itemLayout;

    /**
     * Maps view ids to slots 1 to 3 of the four-slot bindings array; slot 0 holds the root
     * ConstraintLayout that is cast below.
     */
    public static final SparseIntArray VIEW_INDEX2 = new SparseIntArray();

    static {
        VIEW_INDEX2.put(R.id.itemIcon, 1);
        VIEW_INDEX2.put(R.id.itemText, 2);
        VIEW_INDEX2.put(R.id.imageView4, 3);
    }

    public long dirtyFlags = -1;

    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_INDEX2));
    }

    // Views are mapped from the layout once and shared by all fields
    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.itemLayout = (ConstraintLayout) bindings[0];
        this.itemLayout.setTag(null);
        // Lets DataBindingUtil.getBinding on the root find this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The layout binds no values, so there is nothing to apply. Clearing the flag makes
            // hasPendingBindings report false afterwards.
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

}
