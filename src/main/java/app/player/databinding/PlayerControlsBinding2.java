/*
 * Holds the views of a player-controls layout and three bindable values: a PlayQueueViewModel, a
 * PlayQueueItem and a host Activity. Each setter stores its value and then calls invalidateAll, so
 * a change to any one value schedules a rebind of the whole layout. The class is abstract, and the
 * binding logic, including what invalidateAll does, comes from a subclass. setVariable accepts no
 * id, so the typed setters or direct field writes are the only way to supply values.
 */
package app.player.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.cydario.data.database.entities.PlayQueueItem;
import com.cydario.playerphone2.widgets.CydarioIconText;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.player.viewmodel.PlayQueueViewModel;

public abstract class PlayerControlsBinding2 extends ViewDataBinding {

    public final CydarioIconText backButton;
    public PlayQueueViewModel playerViewModel;
    public Activity hostActivity;
    public final CydarioTextView subtitleText;
    public final CydarioIconText closeButton;
    public final CydarioIconText forwardButton;
    public final CydarioIconText playButton;
    public final CydarioTextView titleText;
    public PlayQueueItem queueItem;
    public final View rootLayout;
    public final ImageView artworkView;

    /**
     * Each view is stored in the field of its name: backButton, forwardButton, playButton,
     * closeButton, artworkView, titleText, rootLayout, subtitleText. queueItem, hostActivity and
     * playerViewModel are not set here and start null.
     */
    public PlayerControlsBinding2(Object bindingComponent, View view, int localFieldCount, CydarioIconText backButton, CydarioIconText forwardButton, CydarioIconText playButton, CydarioIconText closeButton, ImageView artworkView, CydarioTextView titleText, View rootLayout, CydarioTextView subtitleText) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.playButton = playButton;
        this.closeButton = closeButton;
        this.artworkView = artworkView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
    }

    /**
     * None of the three setters compares the new value with the old one, so passing the same
     * object again still triggers a full rebind.
     */
    public void setViewModel(PlayQueueViewModel viewModel) {
        this.playerViewModel = viewModel;
        invalidateAll();
    }

    public void setQueueItem(PlayQueueItem queueItem) {
        this.queueItem = queueItem;
        invalidateAll();
    }

    public void setHostActivity(Activity hostActivity) {
        this.hostActivity = hostActivity;
        invalidateAll();
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
