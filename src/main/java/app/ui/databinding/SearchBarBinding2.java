/*
 * Declares the abstract binding for a search bar layout, keeping its SearchView and its
 * ConstraintLayout container.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding2 extends ViewDataBinding {

    public final ConstraintLayout searchContainer;
    /**
     * Both fields are final and set only in the constructor, so they always point at the views of
     * the layout this binding was built from.
     */
    public final SearchView searchView;

    public SearchBarBinding2(Object bindingComponent, View root,
                             int localFieldCount,
                             SearchView searchView,
                             CardView cardView,
                             ConstraintLayout searchContainer) {
        super(bindingComponent, root, localFieldCount);
        this.searchView = searchView;
        this.searchContainer = searchContainer;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports every id as unknown, so a caller that sets variables by id sees
        // no effect.
        return false;
    }
}
