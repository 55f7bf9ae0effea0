package app.player.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.cydario.playerphone2.views.TimelineSeekBar2;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.cydario.playerphone2.widgets.PlayButtonBig;
import com.cydario.playerphone2.widgets.ScrollingCydarioTextView;

import app.player.viewmodel.PlayerViewModel;

/**
 * Holds the player screen's views. The bound model lives in viewModel, which this class never
 * assigns, so it starts null.
 */
public abstract class PlayerBindingBase extends ViewDataBinding {
    public final ImageView artworkImage;
    public final MediaRouteButton castButton;
    public final View divider;
    public final TextView elapsedText;
    public final CydarioTextView infoText;
    public final ImageView logoImage;
    public final ImageView nextImage;
    public final PlayButtonBig playButton;
    public final ImageButton rewindButton;
    public final TimelineSeekBar2 seekBar;
    public final ImageView previousImage;
    public final CydarioTextView timeLeftText;
    public final ScrollingCydarioTextView subtitleText;
    public final TextView timeRightText;
    public final ScrollingCydarioTextView titleView;
    public PlayerViewModel viewModel;

    /**
     * Arguments arrive in this order: title, elapsed, subtitle, artwork, cast, play, rewind, info,
     * logo, seek bar, next, previous, time left, time right, divider. This differs from the field
     * order above, so callers must follow the parameter list.
     */
    public PlayerBindingBase(Object obj, View view, int i, ScrollingCydarioTextView scrollingCydarioTextView, TextView textView, ScrollingCydarioTextView scrollingCydarioTextView2, ImageView imageView, MediaRouteButton mediaRouteButton, PlayButtonBig playButtonBig, ImageButton imageButton, CydarioTextView cydarioTextView, ImageView imageView2, TimelineSeekBar2 timelineSeekBar2, ImageView imageView3, ImageView imageView4, CydarioTextView cydarioTextView2, TextView textView2, View view2) {
        super(obj, view, i);
        this.titleView = scrollingCydarioTextView;
        this.elapsedText = textView;
        this.subtitleText = scrollingCydarioTextView2;
        this.artworkImage = imageView;
        this.castButton = mediaRouteButton;
        this.playButton = playButtonBig;
        this.rewindButton = imageButton;
        this.infoText = cydarioTextView;
        this.logoImage = imageView2;
        this.seekBar = timelineSeekBar2;
        this.nextImage = imageView3;
        this.previousImage = imageView4;
        this.timeLeftText = cydarioTextView2;
        this.timeRightText = textView2;
        this.divider = view2;
    }

    public abstract void setViewModel(PlayerViewModel playerViewModel);

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
