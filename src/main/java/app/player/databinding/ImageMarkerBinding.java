package app.player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydario.playerphone2.views.feed.ImageMarkerView;

/**
 * The ImageMarkerView argument is accepted but not stored.
 */
public abstract class ImageMarkerBinding extends ViewDataBinding {

    public ImageMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageMarkerView imageMarkerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
