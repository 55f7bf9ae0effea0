package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.google.android.material.button.MaterialButton;

public class SingleButtonBinding extends ButtonBinding {

    public long dirtyFlags = -1;

    public SingleButtonBinding(d2.l.f bindingComponent, View root) {
        // The bindings array has one slot, and bindings[0] must be a MaterialButton or the cast
        // throws.
        super(bindingComponent, root, 0, (MaterialButton) ViewDataBinding.C(bindingComponent, root, 1, null, null)[0]);
        this.button.setTag(null);
        root.setTag(R$id.dataBinding, this);
        s();
    }

    @Override
    public void h() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean o() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void s() {
        synchronized (this) {
            // Any non-zero value marks the binding as pending, since h() clears the flags without
            // reading them.
            dirtyFlags = 2L;
        }
        L();
    }

    @Override
    public boolean F(int i, Object obj, int i2) {
        return false;
    }
}
