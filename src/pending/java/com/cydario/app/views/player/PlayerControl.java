/*
 * Provides the player's control bar and turns taps on its buttons into calls on a
 * PlayerControlPresenter, which is built with this view as its listener. The presenter holds the
 * current entity and player. setEpisode clears the player, and PlayerView.setCydario attaches a
 * new one later. Until then play/pause asks presenter.playerApi to play the entity, and the seek
 * buttons do nothing. The PlayerListener overrides update the play button, sleep-timer label,
 * speed label and speed dimming. As a seek-bar listener, the view hides its toolbar, titles and
 * control container while the seek bar is pressed and shows them again on release.
 */
package com.cydario.app.views.player;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v7.app.MediaRouteButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.util.ChannelNotice;
import com.cydario.app.util.TimeFormat;
import com.cydario.app.dialogs.PlaybackPositionDialog;
import com.cydario.app.dialogs.SleepTimerDialog;
import com.cydario.app.views.player.speed.PlaybackSpeedPicker;
import com.cydario.app.views.player.timeline.TimelineSeekBar;
import com.cydario.app.views.player.timeline.TimelineView;
import com.cydario.app.widgets.CydarioTextView;
import com.cydario.app.widgets.PlayButtonBig;
import com.cydario.app.widgets.ShareButton;
import com.cydario.nativeapp.R;
import com.cydario.player.core.Bling;
import com.cydario.playerapi.analytics.Analytics;
import com.cydario.playerapi.cast.CastAvailability;
import com.cydario.playerapi.model.entities.CydarioEntity;
import com.cydario.playerapi.model.entities.ChannelEntity;
import com.google.android.gms.cast.framework.CastButtonFactory;

public class PlayerControl extends RelativeLayout implements View.OnClickListener, PlayerControlPresenter.PlayerListener, TimelineSeekBar.SeekListener {
    @BindView(R.id.play_pause_button)
    PlayButtonBig playPauseButton;
    @BindView(R.id.player_forward)
    ImageView playerForwardButton;
    @BindView(R.id.player_rewind)
    ImageView playerRewindButton;
    @BindView(R.id.share)
    ShareButton share;
    @BindView(R.id.toolbar)
    public LinearLayout toolbar;
    @BindView(R.id.player_control_container)
    public RelativeLayout playerControlContainer;
    @BindView(R.id.sleepTimer)
    ImageView sleepTimer;
    @BindView(R.id.sleepTimerTime)
    TextView sleepTimerTime;
    @BindView(R.id.episodeTextView)
    public TextView episodeTextView;
    @BindView(R.id.channelTextView)
    public TextView channelTextView;
    @BindView(R.id.media_route_button)
    MediaRouteButton mediaRouteButton;
    /**
     * Set only by PlayerView.setCydario, not by setEpisode. A share click passes it to
     * showPlaybackDialog, which dereferences it, so share stays disabled until setCydario has set
     * it.
     */
    CydarioEntity currentEntity;


    /**
     * The binder looks these two views up as optional, so they stay null if the inflated layout
     * lacks these ids.
     */
    @BindView(R.id.playback_speed)
    ImageButton playbackSpeedView;
    @BindView(R.id.playback_speed_text)
    CydarioTextView playbackSpeedText;

    TimelineView timelineView;

    public PlayerControl(Context context) {
        super(context);
        initView(context);
    }

    public PlayerControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlayerControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Created in initView after binding, and public so PlayerView can hand it the loaded player.
     */
    public PlayerControlPresenter controller;

    /**
     * The layout depends on the SDK level. Below API 23 (M) the plain layout is used; otherwise
     * the speed-adjustment layout is used, and only then is the speed button given a click
     * listener. Binding has to run before any listener is set, because the bound fields are null
     * until ButterKnife.bind fills them.
     */
    private void initView(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LayoutInflater.from(context).inflate(R.layout.player_control, this);
            ButterKnife.bind(this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.player_control_with_speed_adjustment, this);
            ButterKnife.bind(this);
            playbackSpeedView.setOnClickListener(this);
        }
        controller = new PlayerControlPresenter(this);

        playerForwardButton.setOnClickListener(this);
        playerRewindButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        // Share starts disabled; PlayerView.setCydario enables it once a player is attached.
        share.setEnabled(false);
        share.setOnClickListener(this);
        sleepTimer.setOnClickListener(this);
        // The cast button is configured only when CastAvailability reports support; otherwise it
        // stays as inflated.
        if (CastAvailability.isSupported(context)) {
            CastButtonFactory.setUpMediaRouteButton(this.getContext(), mediaRouteButton);
        }
    }


    /**
     * Shows a new episode as not playing and drops the old player. Until setCydario attaches the new
     * one, play/pause falls back to playerApi.play with the entity.
     */
    public final void setEpisode(CydarioEntity entity, boolean showBuffering) {
        episodeTextView.setText(entity.getName());
        channelTextView.setText(entity.getChannelName());
        playPauseButton.setPlaying(false);
        playPauseButton.setStalled(showBuffering);
        // Clearing the player makes onClick take its fallback branches until setCydario sets the
        // player again.
        controller.entity = entity;
        controller.player = null;
    }

    @Override
    public final void onPlaybackStarted() {
        playPauseButton.setPlaying(true);
    }

    @Override
    public final void onPlaybackPaused() {
        playPauseButton.setPlaying(false);
    }

    @Override
    public final void setBufferingState(boolean stalled, boolean playing) {
        playPauseButton.updateButtonImage(stalled, playing);
    }

    @Override
    public final void setStalled(boolean stalled) {
        playPauseButton.setStalled(stalled);
    }

    @Override
    public void setShareButtonEnabled(boolean enabled) {
        share.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by comparing the view's identity against each bound button.
        if (v == playPauseButton) {
            PlayerControlPresenter presenter = controller;
            if (presenter.player != null) {
                // A play is tracked only when the player has not loaded yet, and the tracking
                // happens before the toggle.
                if (!presenter.player.isLoaded()) {
                    Analytics.getInstance().trackPlay(presenter.entity);
                }
                presenter.player.togglePlayPause();
            } else if (presenter.entity != null) {
                // If neither a player nor an entity is set, the tap does nothing.
                presenter.playerApi.play(presenter.entity, false, true);
            }
        } else if (v == playerRewindButton) {
            PlayerControlPresenter presenter = controller;
            if (presenter.player != null) {
                // Seeks 15.0 back from getProgress. For example, progress 40.0 seeks to 25.0, and
                // a forward tap from 40.0 seeks to 55.0.
                presenter.player.seek(presenter.player.getProgress() - 15.0);
            }
        } else if (v == playerForwardButton) {
            PlayerControlPresenter presenter = controller;
            if (presenter.player != null) {
                presenter.player.seek(presenter.player.getProgress() + 15.0);
            }
        } else if (v == share) {
            // Share opens the playback-position dialog for currentEntity rather than sharing
            // directly.
            showPlaybackDialog(currentEntity);
        } else if (v == sleepTimer) {
            showSleepTimerDialog();
        } else if (v == playbackSpeedView) {
            PlayerControlPresenter presenter = controller;
            if (!presenter.speedSupport.isUnsupported()) {
                // Cycle to the next speed, wrapping back to the first one
                PlaybackSpeedPicker picker = presenter.speedPicker;
                PlaybackSpeedPicker.Speed[] speeds = PlaybackSpeedPicker.Speed.values();
                // The current speed is found by exact equality of values. If nothing matches,
                // index stays 0 and the next speed chosen is ordinal 1.
                int index = 0;
                for (PlaybackSpeedPicker.Speed speed : speeds) {
                    if (picker.currentSpeed == speed.value) {
                        index = speed.ordinal();
                        break;
                    }
                }
                // The step and wrap work like this: ordinal 2 goes to 3, and ordinal 3 goes to 4,
                // which is above 3, so it goes back to ordinal 0. The false argument is passed on
                // to the presenter unchanged.
                index++;
                presenter.setPlaybackSpeed(speeds[index > 3 ? 0 : index].value, false);
            } else {
                presenter.listener.showSpeedNotSupported();
            }
        }
    }

    @Override
    public final void updateSleepTimer(long time) {
        sleepTimerTime.setText(TimeFormat.format(time));
        // The label is set first even for zero. Zero then hides it with INVISIBLE, which keeps its
        // layout space so the icon does not move.
        if(time == 0) {
            sleepTimerTime.setVisibility(INVISIBLE);
        } else {
            sleepTimerTime.setVisibility(VISIBLE);
        }
    }

    @Override
    public final void setPlaybackSpeedDimmed(boolean iconDimmed) {
        // Dimming sets both the icon and its label to half opacity; undimming restores full
        // opacity.
        if (iconDimmed) {
            playbackSpeedView.setAlpha(0.5f);
            playbackSpeedText.setAlpha(0.5f);
        } else {
            playbackSpeedView.setAlpha(1.0f);
            playbackSpeedText.setAlpha(1.0f);
        }
    }

    @Override
    public final void showSpeedNotSupported() {
        Snackbar.make(this, R.string.playback_speed_not_support, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public final void setPlaybackSpeedText(String speedText) {
        playbackSpeedText.setText(speedText);
    }

    @Override
    public final void shareText(String text) {
        // TextUtils.isEmpty is true for both null and "", so either case shows the error toast
        // instead of opening a chooser.
        if (!TextUtils.isEmpty(text)) {
            shareWithIntent(getContext(), text);
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.share_error_message), Toast.LENGTH_SHORT).show();
        }
    }

    private void shareWithIntent(Context context, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // With this flag, the chosen share activity is cleared from the task when the task is
        // reset.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        String shareString = context.getString(R.string.share_subject);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareString);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The share_subject string serves both as the message subject and as the chooser title.
        context.startActivity(Intent.createChooser(sendIntent, shareString));
    }

    public final void showPlaybackDialog(CydarioEntity entity) {
        // The entity must be non-null. Hidden channels get a notice instead of the dialog.
        // timelineView is assigned only in PlayerView.setCydario.
        ChannelEntity channel = entity.getChannel();
        if (channel != null && channel.isHidden()) {
            ChannelNotice.show(getContext());
        } else if (controller.isAvailable()) {
            PlaybackPositionDialog dialog = new PlaybackPositionDialog(getContext(), controller, timelineView.getProgress());
            dialog.show();
        }
    }

    public final void showSleepTimerDialog() {
        // Shares the same availability gate as the playback dialog.
        if (controller.isAvailable()) {
            SleepTimerDialog sleepTimerDialog = new SleepTimerDialog(getContext(), controller);
            sleepTimerDialog.show();
        }
    }

    @Override
    public final void onPress(double progress) { // slide to seek
        // INVISIBLE rather than GONE keeps the layout fixed while the bar is dragged.
        toolbar.setVisibility(INVISIBLE);
        episodeTextView.setVisibility(INVISIBLE);
        channelTextView.setVisibility(INVISIBLE);
        playerControlContainer.setVisibility(INVISIBLE);
    }

    /**
     * Dragging leaves these views hidden; only onRelease shows them again.
     */
    @Override
    public final void onDrag(double progress, Bling Bling, float x, float y) {
    }

    @Override
    public final void onRelease(TimelineSeekBar timelineSeekBar, Bling Bling) {
        toolbar.setVisibility(VISIBLE);
        episodeTextView.setVisibility(VISIBLE);
        channelTextView.setVisibility(VISIBLE);
        playerControlContainer.setVisibility(VISIBLE);
    }
}
