/*
 * Shows the player's controls (play or pause, rewind, forward, share, sleep timer, playback speed
 * and cast) and acts as the display side of PlayerControlPresenter. init inflates the layout,
 * looks up the controls, creates the presenter with this view and routes every click to onClick.
 * The presenter calls back through the PlayerView methods to update the play button, the sleep
 * timer label, the speed controls and the enabled state of the buttons. Before seeking, sharing or
 * starting playback can work, other code must call bindEntity and assign the package-visible
 * adView and timeline fields.
 */
package com.cydario.playerphone.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.mediarouter.app.MediaRouteButton;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.playerapi.tracking.EventTracker;
import com.cydario.playerapi.util.CastSupport;
import com.cydario.playerphone.R2;
import com.cydario.playerphone.dialogs.ShareDialog;
import com.cydario.playerphone.dialogs.SleepTimerDialog;
import com.cydario.playerphone.presenters.PlayerControlPresenter;
import com.cydario.playerphone2.util.TimeFormatter;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.cydario.playerphone2.widgets.PlayButtonBig;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.snackbar.Snackbar;

public class PlayerControl extends RelativeLayout
        implements View.OnClickListener, PlayerControlPresenter.PlayerView {

    /**
     * Public so other code can reach the presenter; onClick reads its player, entity,
     * playbackLauncher, castController and view directly.
     */
    public PlayerControlPresenter presenter;
    TextView episodeText;
    TextView channelText;
    /**
     * Last entity given to bindEntity, handed to showShareDialog when share is tapped.
     */
    CydarioEntity entity;

    private PlayButtonBig playButton;
    private ImageView forwardButton;
    private ImageView rewindButton;

    ImageView sleepTimerButton;
    private TextView sleepTimerText;

    ImageView shareButton;
    /**
     * Assigned only on API 23 and above; stays null on older devices, where the layout has no
     * speed control.
     */
    ImageButton speedButton;
    private CydarioTextView speedText;

    private MediaRouteButton castButton;

    /**
     * Gates rewind and forward: while null, those taps do nothing.
     */
    AdView adView;
    /**
     * Its progress is passed to ShareDialog, so it must be set before share is tapped while the
     * presenter is ready.
     */
    TimelineView timeline;

    public PlayerControl(Context context) {
        super(context);
        init(context);
    }

    public PlayerControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds and shows a dialog with the given title and message and a single OK button that
     * dismisses it.
     */
    static private void showAlert(Context context, @StringRes int title, @StringRes int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(android.R.string.ok),
                PlayerControl::dismissDialog);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @SuppressWarnings("unused")
    static private void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void init(Context context) {
        // Below API 23 the layout without speed adjustment is used, leaving speedButton and
        // speedText null; setButtonEnabled skips null views, so resetButtons also works on those
        // devices.
        if (Build.VERSION.SDK_INT < 23) {
            LayoutInflater.from(context).inflate(R2.Layout.player_control, this);
        } else {
            LayoutInflater.from(context).inflate(R2.Layout.player_control_with_speed_adjustment, this);
            speedButton = (ImageButton) findViewById(R2.Id.playback_speed);
            speedText = (CydarioTextView) findViewById(R2.Id.playback_speed_text);
            speedButton.setOnClickListener(this);
            // The speed button starts dimmed and unclickable until the presenter reports a state.
            setButtonEnabled(false, speedButton);
        }

        playButton = (PlayButtonBig) findViewById(R2.Id.play_pause_button);
        forwardButton = (ImageView) findViewById(R2.Id.player_forward);
        rewindButton = (ImageView) findViewById(R2.Id.player_rewind);
        shareButton = (ImageView) findViewById(R2.Id.share);
        sleepTimerButton = (ImageView) findViewById(R2.Id.sleepTimer);

        sleepTimerText = (TextView) findViewById(R2.Id.sleepTimerTime);
        episodeText = (TextView) findViewById(R2.Id.episodeTextView);
        castButton = (MediaRouteButton) findViewById(R2.Id.media_route_button);
        channelText = (TextView) findViewById(R2.Id.channelTextView);
        presenter = new PlayerControlPresenter(this);

        forwardButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // Share and sleep timer start disabled at 0.3 alpha; setShareButtonEnabled re-enables
        // share later.
        setButtonEnabled(false, shareButton);
        shareButton.setOnClickListener(this);
        setButtonEnabled(false, sleepTimerButton);
        sleepTimerButton.setOnClickListener(this);
        // The cast button is wired to the Cast framework only when cast is available; otherwise it
        // stays as inflated.
        if (CastSupport.isCastAvailable(context)) {
            setUpCastButton();
        }
    }

    /**
     * Resets the play button to its paused look, applies the stalled flag, then gives the entity
     * to the presenter and keeps it here for sharing.
     */
    final public void bindEntity(CydarioEntity entity, boolean stalled) {
        episodeText.setText(entity.getName());
        channelText.setText(entity.getChannelName());
        playButton.setPlaying(false);
        playButton.setStalled(stalled);
        this.presenter.setEntity(entity);
        this.entity = entity;
    }

    @Override
    final public void showPlaying() {
        playButton.setPlaying(true);
    }

    @Override
    final public void showPaused() {
        playButton.setPlaying(false);
    }

    @Override
    final public void setLoading(boolean loading, boolean playing) {
        playButton.setLoading(loading, playing);
    }

    @Override
    final public void setStalled(boolean stalled) {
        playButton.setStalled(stalled);
    }

    @Override
    public void setShareButtonEnabled(boolean enabled) {
        setButtonEnabled(enabled, shareButton);
    }

    @Override
    public void onClick(View view) {
        if (view == playButton) {
            // With a player present the tap toggles play and pause; a play event is tracked only
            // while the player has not yet reported itself loaded.
            if (this.presenter.player != null) {
                if (!this.presenter.player.isLoaded()) {
                    EventTracker.getInstance().trackPlay(this.presenter.entity);
                }
                this.presenter.player.togglePlayPause();
                return;
            }
            // With no player yet, playback of the presenter's entity is launched; if no entity is
            // bound the tap does nothing.
            if (this.presenter.entity != null) {
                this.presenter.playbackLauncher.play(this.presenter.entity);
            }
            return;
        }

        // Seeking is only allowed while an ad view is set and not showing its ad info.
        if (view == rewindButton) {
            if (adView != null && !adView.showAdInfo()) {
                if (this.presenter.player != null) {
                    // Steps back 15 from the player's current progress, so a progress of 100 seeks
                    // to 85; forward adds 15 the same way.
                    this.presenter.player.seek(this.presenter.player.getProgress() - 15.0);
                }
            }
            return;
        }

        if (view == forwardButton) {
            if (adView != null && !adView.showAdInfo()) {
                if (this.presenter.player != null) {
                    this.presenter.player.seek(this.presenter.player.getProgress() + 15.0);
                }
            }
            return;
        }
        if (view == shareButton) {
            this.showShareDialog(entity);
            return;
        }

        if (view == sleepTimerButton) {
            this.showSleepTimerDialog();
            return;
        }

        if (view == speedButton) {
            // While casting, no dialog opens; a short message is shown through the presenter's
            // view.
            if (this.presenter.castController.isCasting()) {
                this.presenter.view.showMessage(R2.Strings.playback_speed_not_support);
                return;
            }
            Context context = getContext();
            final TextView speedValue;
            Dialog speedDlg = new Dialog(context);
            speedDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            speedDlg.setContentView(R2.Layout.dialog_playback_speed);
            speedValue = (TextView) speedDlg.findViewById(R2.Id.playback_speed_text);
            SeekBar speedBar = (SeekBar) speedDlg.findViewById(R2.Id.playbackSeekBar);
            float playback_speed = this.presenter.getPlaybackSpeed();
            // The bar runs 0 to 30 in tenths, covering 0.0x to 3.0x; a current speed of 1.5 sets
            // progress 15, and the int cast truncates 1.25 to 12.
            speedBar.setMax(30);
            speedBar.setProgress((int) ((playback_speed * 10)));
            speedValue.setText(String.valueOf(playback_speed) + 'x');

            speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress divided by 10 gives the speed: progress 7 gives 0.7x, and progress
                    // 0 would give 0x, so it is raised to 0.1x as the minimum.
                    float speed = (float) progress / 10;
                    if (speed < 0.1f) {
                        speed = 0.1f;
                    }
                    // Applied on every change while dragging, not only when the finger lifts; the
                    // label shows the same value, such as "0.7x".
                    presenter.setPlaybackSpeed(speed, false);
                    String actual_speed = speed + "x";
                    speedValue.setText(actual_speed);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            SwitchCompat settings_switch = (SwitchCompat) speedDlg.findViewById(R2.Id.settingsSwitch);
            // The switch shows the presenter's static speed-setting flag, and toggling it writes
            // the new value back through onSettingsSwitchChanged.
            settings_switch.setChecked(PlayerControlPresenter.isSpeedSettingEnabled());
            settings_switch.setOnCheckedChangeListener((view1, isChecked) -> onSettingsSwitchChanged(view1, isChecked));

            speedDlg.show();
        }
    }

    private void onSettingsSwitchChanged(CompoundButton compoundButton, boolean checked) {
        PlayerControlPresenter.setSpeedSettingEnabled(checked);
    }

    @Override
    public void showSleepTimer(long time) {
        // The formatted time is set even for 0; a time of 0 then hides the label with INVISIBLE,
        // so it keeps its layout space.
        this.sleepTimerText.setText(TimeFormatter.format(time));
        if (time == 0) {
            this.sleepTimerText.setVisibility(View.INVISIBLE);
            return;
        }
        this.sleepTimerText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSpeedEnabled(boolean enable) {
        // Only changes transparency (0.5 when disabled, 1.0 when enabled); clickability is left as
        // it is, unlike setButtonEnabled.
        if (!enable) {
            speedButton.setAlpha(0.5f);
            speedText.setAlpha(0.5f);
        } else {
            speedButton.setAlpha(1.0f);
            speedText.setAlpha(1.0f);
        }
    }

    @Override
    public void showMessage(@StringRes int message) {
        Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setSpeedText(String speedText) {
        this.speedText.setText(speedText);
    }

    @Override
    public void shareText(String shareMessage) {
        // A null or empty message shows an error toast instead of opening the share chooser.
        if (!TextUtils.isEmpty(shareMessage)) {
            Context ctx = getContext();
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            // With this flag, the share activity is cleared from the task when the task is reset.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            // The subject is used both as the share subject and as the chooser's title.
            String subject = ctx.getString(R2.Strings.share_subject);
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
            ctx.startActivity(Intent.createChooser(intent, subject));
        } else {
            Toast.makeText(getContext(), getContext().getString(R2.Strings.share_error_message), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void resetButtons() {
        setButtonEnabled(false, shareButton);
        setButtonEnabled(false, sleepTimerButton);
        setButtonEnabled(false, speedButton);
    }

    /**
     * A null entity does nothing; an entity whose channel is hidden gets an explanatory alert;
     * otherwise the dialog opens only once the presenter is ready.
     */
    final public void showShareDialog(@Nullable CydarioEntity entity) {
        if (entity != null) {
            ChannelEntity channelEntity = entity.getChannel();
            if (channelEntity != null && channelEntity.isHidden()) {
                showAlert(getContext(), R2.Strings.share_hidden_show_error_title,
                        R2.Strings.share_hidden_show_error_message);
                return;
            }

            if (this.presenter.isReady()) {
                ShareDialog shareDialog = new ShareDialog(this.getContext(), this.presenter,
                        this.timeline.getProgress());
                shareDialog.show();
            }
        }
    }

    /**
     * Does nothing until the presenter reports it is ready.
     */
    final public void showSleepTimerDialog() {
        if (this.presenter.isReady()) {
            SleepTimerDialog sleepTimerDialog = new SleepTimerDialog(this.getContext(), this.presenter);
            sleepTimerDialog.show();
        }
    }

    private void setUpCastButton() {
        CastButtonFactory.setUpMediaRouteButton(getContext(), castButton);
    }

    /**
     * Null views are ignored; disabled means unclickable, disabled and dimmed to 0.3 alpha, and
     * enabled restores full alpha.
     */
    static void setButtonEnabled(boolean enabled, View view) {
        if (view != null) {
            view.setClickable(enabled);
            view.setEnabled(enabled);
            if (enabled) {
                view.setAlpha(1.0f);
            } else {
                view.setAlpha(0.3f);
            }
        }
    }
}
