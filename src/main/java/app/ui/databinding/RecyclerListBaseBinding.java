/*
 * Abstract base for a list layout binding that holds a title, a subtitle and a recycler view.
 * RecyclerListBinding maps those views from the inflated layout and hands them to this
 * constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.playerphone2.widgets.CydarioTextView;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final CydarioTextView subtitle;
    public final TextView title;

    /**
     * The views arrive already found; this constructor only stores them.
     */
    public RecyclerListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, CydarioTextView subtitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
        this.title = title;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
