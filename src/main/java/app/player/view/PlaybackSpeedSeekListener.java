/*
 * Turns seek bar moves in the speed dialog into a playback speed, sends it to the view's view
 * model and updates the dialog's label.
 */
package app.player.view;

import android.widget.SeekBar;
import android.widget.TextView;

import com.cydario.playerphone2.views.PlayerControlsView;

public final class PlaybackSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerControlsView view;
    public final TextView speedText;

    public PlaybackSpeedSeekListener(PlayerControlsView view, TextView speedText) {
        this.view = view;
        this.speedText = speedText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress counts tenths: 15 gives 1.5x, and 0 is raised to the 0.1x floor.
        float speed = progress / 10.0F;
        if (speed < 0.1F) {
            speed = 0.1F; // minimum speed is 0.1x
        }

        // This runs on every change, whether user-driven or programmatic, because fromUser is not
        // checked.
        PlayerControlsView.getViewModel(view).setPlaybackSpeed(speed, false);

        TextView speedText = this.speedText;
        if (speedText != null) {
            speedText.setText(String.format("%sx", String.valueOf(speed)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { /* no-op */ }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { /* no-op */ }
}
