/*
 * Holds the player controls views as final fields that a subclass fills once through the
 * constructor: image, title, play button, progress bar and subtitle. It also keeps a mutable
 * PlayerViewModel.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.cydario.app.widgets.GradientProgressBar;
import com.cydario.app.widgets.PlayButtonSmall;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.player.notification.PlayerViewModel;

public abstract class PlayerControlsBaseBinding extends ViewDataBinding {

    public PlayerControlsBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                        ImageView imageView, CydarioTextView titleText, PlayButtonSmall playButton,
                                        GradientProgressBar progressBar, CydarioTextView subtitleText) {
        // localFieldCount is the number of observed fields the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
    }

    public final ImageView imageView;

    public final CydarioTextView titleText;

    public final PlayButtonSmall playButton;

    public final GradientProgressBar progressBar;

    public final CydarioTextView subtitleText;

    /**
     * Starts null and is assigned directly, since setVariable accepts no variable id; nothing in
     * this class reads it.
     */
    public PlayerViewModel viewModel;

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
