/*
 * Abstract data binding for six CydarioIconText playback controls and the PlayerViewModel behind
 * them. The constructor stores each view once. setControlsViewModel stores the model and then
 * calls invalidateAll, which a subclass implements, so the next binding pass rebinds every view
 * against the new model. setVariable accepts no id, so the model reaches the binding only through
 * the setter or the public field.
 */
package app.player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydario.playerphone2.widgets.CydarioIconText;

import app.player.viewmodel.PlayerViewModel;

public abstract class AbstractControlsBinding extends ViewDataBinding {
    public final CydarioIconText playButton;
    public final CydarioIconText shareButton;
    public final CydarioIconText skipBackButton;
    public final CydarioIconText skipForwardButton;
    public final CydarioIconText sleepButton;
    public final CydarioIconText speedButton;

    public PlayerViewModel mControlsViewModel;

    public AbstractControlsBinding(Object bindingComponent, View root, int localFieldCount,
                                   CydarioIconText skipBackButton, CydarioIconText playButton, CydarioIconText skipForwardButton, CydarioIconText speedButton, CydarioIconText shareButton, CydarioIconText sleepButton) {
        super(bindingComponent, root, localFieldCount);
        this.skipBackButton = skipBackButton;
        this.playButton = playButton;
        this.skipForwardButton = skipForwardButton;
        this.speedButton = speedButton;
        this.shareButton = shareButton;
        this.sleepButton = sleepButton;
    }

    /**
     * Assigning mControlsViewModel directly skips invalidateAll, so the views keep their old
     * values until something else triggers a rebind.
     */
    public void setControlsViewModel(PlayerViewModel controlsViewModel) {
        this.mControlsViewModel = controlsViewModel;
        invalidateAll();
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
