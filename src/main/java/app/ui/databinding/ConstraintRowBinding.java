/*
 * Abstract base for a row binding in a constraint layout. It keeps the icon, subtitle and duration
 * views plus a caption string, and a concrete subclass supplies the mapped views and the
 * localFieldCount.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRowBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView subtitle;
    /**
     * The constructor leaves this null; it holds a value only once code assigns one.
     */
    public String caption;
    public final TextView duration;

    public ConstraintRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, ConstraintLayout container, TextView subtitle, TextView duration) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.subtitle = subtitle;
        this.duration = duration;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
