package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydario.app.widgets.ChannelImage;

/**
 * Base binding for a channel image with a name label.
 */
public abstract class ChannelImageBaseBinding extends ViewDataBinding {

    public ChannelImageBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                      ChannelImage channelImage, TextView name) {
        super(bindingComponent, root, localFieldCount);
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
