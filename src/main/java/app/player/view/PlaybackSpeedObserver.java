/*
 * Reacts to each new playback speed by either showing an unsupported-speed toast or opening the
 * speed dialog. The dialog is stored in the view's alertDialog field, and its seek bar and label
 * start at the given speed. Then PlaybackSpeedSeekListener and PlaybackSpeedAllEpisodesListener
 * are attached so the user's changes go back to the view model and PlayerSettings.
 */
package app.player.view;

import android.app.Dialog;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.cydario.playerphone2.R;
import com.cydario.playerphone2.R$string;
import com.cydario.playerphone2.views.PlayerControlsView;

import app.cast.audio.PlayerSettings;

import androidx.lifecycle.Observer;

public final class PlaybackSpeedObserver<T> implements Observer {
    public final PlayerControlsView view;

    @Override
    public void onChanged(Object o) {
        float speed = (Float) o;
        PlayerControlsView view = this.view;
        // A speed of exactly -1 is treated as not supported, so only a toast is shown.
        if (speed == -1.0F) {
            Toast.makeText(view.getContext(), R$string.playback_speed_not_support, Toast.LENGTH_SHORT).show();
        } else {
            view.alertDialog = new Dialog(view.getContext());
            // The no-title feature must be requested before setContentView, because Android
            // rejects window features once content has been added.
            view.alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (view.alertDialog != null) {
                view.alertDialog.setContentView(R.layout.dialog_playback_speed);
            }
            TextView speedText = view.alertDialog != null
                    ? (TextView) view.alertDialog.findViewById(R.id.playback_speed_text) : null;
            SeekBar playbackSeekBar = view.alertDialog != null
                    ? (SeekBar) view.alertDialog.findViewById(R.id.playbackSeekBar) : null;

            if (playbackSeekBar != null) {
                // Progress counts tenths of a speed, so 30 caps the bar at 3.0x.
                playbackSeekBar.setMax(30); // set max
            }
            if (playbackSeekBar != null) {
                // The cast truncates: 1.5 gives 15, but 1.25 gives 12, while the label below still
                // shows 1.25x.
                playbackSeekBar.setProgress((int) (10.0F * speed)); // set progress to current playback speed
            }
            if (speedText != null) {
                speedText.setText(String.format("%sx", String.valueOf(speed))); // update text
            }

            if (playbackSeekBar != null) {
                // The listener is attached only after setProgress, so setting the starting
                // position does not call back into the view model.
                playbackSeekBar.setOnSeekBarChangeListener(new PlaybackSpeedSeekListener(view, speedText)); // this will display and set playback speed
            }

            // On/off switch for using the speed on all episodes
            SwitchCompat speedSwitch = view.alertDialog != null
                    ? (SwitchCompat) view.alertDialog.findViewById(R.id.settingsSwitch) : null;
            if (speedSwitch != null) {
                // The switch is set before its listener is attached, so opening the dialog does
                // not rewrite the stored setting.
                speedSwitch.setChecked(PlayerSettings.INSTANCE.isSpeedEnabled);
            }
            if (speedSwitch != null) {
                speedSwitch.setOnCheckedChangeListener(new PlaybackSpeedAllEpisodesListener(view));
            }

            if (view.alertDialog != null) {
                view.alertDialog.show();
            }
        }
    }

    public PlaybackSpeedObserver(PlayerControlsView view) {
        this.view = view;
    }
}
