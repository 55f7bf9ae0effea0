/*
 * Declares the abstract binding for the simple_menu_item layout, keeps its icon and label views,
 * and inflates that layout through DataBindingUtil.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydario.nativeapp.R;

public abstract class IconItemBinding extends ViewDataBinding {

    public static final int VIEW_INDEX;

    static {
        VIEW_INDEX = 0;
    }

    public IconItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView4, ImageView itemIcon, TextView itemText) {
        super(bindingComponent, root, localFieldCount);
        this.itemIcon = itemIcon;
        this.itemText = itemText;
    }

    /**
     * Inflates simple_menu_item, whose binding is one of these.
     */
    public static IconItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result type is inferred from the declared return, so a layout whose binding
        // is not an IconItemBinding would fail here with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.simple_menu_item, root, attachToRoot);
    }

    /**
     * Set once in the constructor, so these views stay tied to the layout this binding was made
     * for.
     */
    public final ImageView itemIcon;
    public final TextView itemText;

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
