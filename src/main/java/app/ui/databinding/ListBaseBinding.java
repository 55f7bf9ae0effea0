/*
 * Holds the views of a titled list section: a RecyclerView with title and subtitle text. viewModel
 * is a public field that callers set before a rebind.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import collection.CollectionModule;

public abstract class ListBaseBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView myRecyclerView;
    public final com.cydario.playerphone2.widgets.CydarioTextView subtitle;
    public final android.widget.TextView title;
    /**
     * Not observed, so a new value shows only after the binding is invalidated and rebinds.
     */
    public CollectionModule viewModel;
    public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView myRecyclerView
        , com.cydario.playerphone2.widgets.CydarioTextView subtitle
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myRecyclerView = myRecyclerView;
        this.subtitle = subtitle;
        this.title = title;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
