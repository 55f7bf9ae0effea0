/*
 * Holds a layout's action button and loading bar as final fields, which a subclass constructor
 * fills once, plus a mutable InstantPlaylistViewModel field.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.instantplay.InstantPlaylistViewModel;

public abstract class ButtonProgressBaseBinding extends ViewDataBinding {

    public ButtonProgressBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                        MaterialButton actionButton, ProgressBar loadingBar, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.loadingBar = loadingBar;
    }

    public final MaterialButton actionButton;

    public final ProgressBar loadingBar;

    /**
     * Starts null and is assigned directly by callers, since setVariable accepts no variable id.
     */
    public InstantPlaylistViewModel viewModel;

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
