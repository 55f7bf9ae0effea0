/*
 * Holds the four drawer item views of a navigation drawer layout and a library view model field
 * for a subclass to bind. The item views are fixed by the constructor, and callers assign
 * viewModel directly.
 */
package app.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydario.app.widgets.CydarioDrawerItem;

import app.deeplink.LibraryViewModel;

public abstract class AbstractDrawerBinding extends ViewDataBinding {
    public final CydarioDrawerItem homeItem;
    public final CydarioDrawerItem libraryItem;
    public final CydarioDrawerItem settingsItem;
    public final CydarioDrawerItem helpItem;

    public LibraryViewModel viewModel;

    public final static int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * rootLayout is received in its place in the argument list but is not stored, so the binding
     * keeps no reference to it.
     */
    public AbstractDrawerBinding(Object o, View root, int localFieldCount,
                                    CydarioDrawerItem homeItem,
                                    CydarioDrawerItem libraryItem,
                                    CydarioDrawerItem settingsItem,
                                    CydarioDrawerItem helpItem,
                                    /*not used*/ ConstraintLayout rootLayout) {
        super(o, root, localFieldCount);
        this.homeItem = homeItem;
        this.libraryItem = libraryItem;
        this.settingsItem = settingsItem;
        this.helpItem = helpItem;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
