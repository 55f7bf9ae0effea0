/*
 * Keeps an item's image view and title view, with a marker view model field that the concrete
 * subclass reads for the image URL, the title resource id and the visibility of the whole item.
 */
package app.player.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.cydario.playerphone2.widgets.CydarioTextView;

import app.player.viewmodel.MarkerViewModel;

public abstract class TitledImageItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final CydarioTextView titleView;

    public MarkerViewModel mViewModel;

    public TitledImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView,
        CydarioTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
