package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import collection.ContentItemBase;

public abstract class EpisodeHeaderBinding extends ViewDataBinding {

    /**
     * Each view is stored in the field of its name. viewModel is not set here and stays null
     * until assigned.
     */
    public EpisodeHeaderBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                ImageView artwork,
                                TextView titleText,
                                TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.artwork = artwork;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final ImageView artwork;
    public final TextView subtitleText;
    public final TextView titleText;
    public ContentItemBase viewModel;

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
