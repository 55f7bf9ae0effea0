/*
 * Keeps a text row's text view and a sharing view model field, whose text the concrete subclass
 * reads when it binds.
 */
package app.player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.player.viewmodel.SharingViewModel;

public abstract class TextItemBinding2 extends ViewDataBinding {

    public final TextView textView;

    /**
     * Setting this field alone requests no rebind.
     */
    public SharingViewModel mViewModel;

    public TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon,
        TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
