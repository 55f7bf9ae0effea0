package app.player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.cydario.playerphone2.widgets.CydarioIconText;

import app.player.viewmodel.EntityViewModel;

/**
 * Holds the views of a channel row for subclasses. itemViewModel is not final: subclasses read it
 * when they bind.
 */
public abstract class AbstractChannelItemBinding extends ViewDataBinding {
    public final RelativeLayout containerView;

    public final CydarioIconText followButton;

    public EntityViewModel itemViewModel;
    public final ImageView coverImage;
    public final CydarioIconText shareButton;
    public final CydarioIconText sleepButton;

    /**
     * The three CydarioIconText parameters share a type, so passing them in the wrong order still
     * compiles.
     */
    public AbstractChannelItemBinding(Object bindingComponent, View root, int localFieldCount,
                                      RelativeLayout containerView, CydarioIconText shareButton, CydarioIconText sleepButton, CydarioIconText followButton, ImageView coverImage) {
        super(bindingComponent, root, localFieldCount);
        this.containerView = containerView;
        this.shareButton = shareButton;
        this.sleepButton = sleepButton;
        this.followButton = followButton;
        this.coverImage = coverImage;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
