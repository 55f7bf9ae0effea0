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
     * Arguments are stored by position, not by name: backButton, forwardButton, playButton,
     * closeButton, artworkView, titleText, rootLayout, subtitleText. queueViewModel, activity and
     * playerViewModel are not set here and start null.
     */
    public PlayerControlsBinding2(Object bindingComponent, View view, int i, CydarioIconText others, CydarioIconText forwardIcon, CydarioIconText stickyServiceNotification, CydarioIconText closeIcon, ImageView refreshItem, CydarioTextView mMayUserButton, View uri, CydarioTextView generalImageAttr4) {
        super(bindingComponent, view, i);
        this.backButton = others;
        this.forwardButton = forwardIcon;
        this.playButton = stickyServiceNotification;
        this.closeButton = closeIcon;
        this.artworkView = refreshItem;
        this.titleText = mMayUserButton;
        this.rootLayout = uri;
        this.subtitleText = generalImageAttr4;
    }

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
