package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with no named views; it only passes its arguments on.
 */
public abstract class AbstractBinding extends ViewDataBinding {

    public AbstractBinding(Object o, View root, int localFieldCount) {
        super(o, root, localFieldCount);
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
