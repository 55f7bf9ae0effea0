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
}
