package app.player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings whose only exposed view is one TextView, messageView.
 */
public abstract class SingleTextBindingBase extends ViewDataBinding {
    public final TextView messageView;

    public SingleTextBindingBase(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.messageView = textView;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
