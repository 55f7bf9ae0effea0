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
 * Some fields hold different views in the portrait binding (PlayerBinding) and the landscape one
 * (PlayerControlsBinding) and are named for both, portrait first: speedOrRewindButton is the
 * portrait speed button and the landscape rewind button; rewindOrShareButton,
 * shareOrSleepTimerButton and dividerOrSpeedText go likewise. sleepTimerButton has no view in
 * landscape.
 */
public abstract class PlayerBindingBase extends ViewDataBinding {
    public final ImageView skipForwardButton;
    public final MediaRouteButton castButton;
    public final View dividerOrSpeedText;
    public final TextView elapsedText;
    public final CydarioTextView playbackSpeedText;
    public final ImageView rewindOrShareButton;
    public final ImageView shareOrSleepTimerButton;
    public final PlayButtonBig playButton;
    public final ImageButton speedOrRewindButton;
    public final TimelineSeekBar2 seekBar;
    public final ImageView sleepTimerButton;
    public final CydarioTextView sleepTimerTimeText;
    public final ScrollingCydarioTextView subtitleText;
    public final TextView remainingText;
    public final ScrollingCydarioTextView titleView;
    public PlayerViewModel viewModel;

    /**
     * Arguments arrive in this order: title, elapsed, subtitle, skip forward, cast, play, speed or
     * rewind, playback speed, rewind or share, seek bar, share or sleep timer, sleep timer, sleep
     * timer time, remaining, divider or speed text. This differs from the field
     * order above, so callers must follow the parameter list.
     */
    public PlayerBindingBase(Object obj, View view, int i, ScrollingCydarioTextView scrollingCydarioTextView, TextView textView, ScrollingCydarioTextView scrollingCydarioTextView2, ImageView imageView, MediaRouteButton mediaRouteButton, PlayButtonBig playButtonBig, ImageButton imageButton, CydarioTextView cydarioTextView, ImageView imageView2, TimelineSeekBar2 timelineSeekBar2, ImageView imageView3, ImageView imageView4, CydarioTextView cydarioTextView2, TextView textView2, View view2) {
        super(obj, view, i);
        this.titleView = scrollingCydarioTextView;
        this.elapsedText = textView;
        this.subtitleText = scrollingCydarioTextView2;
        this.skipForwardButton = imageView;
        this.castButton = mediaRouteButton;
        this.playButton = playButtonBig;
        this.speedOrRewindButton = imageButton;
        this.playbackSpeedText = cydarioTextView;
        this.rewindOrShareButton = imageView2;
        this.seekBar = timelineSeekBar2;
        this.shareOrSleepTimerButton = imageView3;
        this.sleepTimerButton = imageView4;
        this.sleepTimerTimeText = cydarioTextView2;
        this.remainingText = textView2;
        this.dividerOrSpeedText = view2;
    }

    public abstract void setViewModel(PlayerViewModel playerViewModel);

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
