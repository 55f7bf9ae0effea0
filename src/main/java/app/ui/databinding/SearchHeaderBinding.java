/*
 * Defines the abstract base binding for a search header. It holds the history RecyclerView in a
 * final field set once in the constructor, and setVariable reports every variable id as unknown.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.playerphone2.widgets.CydarioTextView;

public abstract class SearchHeaderBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView historyRecyclerView;

    public SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    , CydarioTextView searchHeader
    , RecyclerView historyRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyRecyclerView = historyRecyclerView;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
