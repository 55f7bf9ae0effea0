/*
 * Applies the switch for using the speed on all episodes: the flag is set on the shared
 * PlayerSettings and persisted under key_playback_speed_all_episodes.
 */
package app.player.view;

import android.widget.CompoundButton;

import com.cydario.playerphone2.views.PlayerControlsView;

import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;

public final class PlaybackSpeedAllEpisodesListener implements CompoundButton.OnCheckedChangeListener {
    public final PlayerControlsView view;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PlayerSettings settings = PlayerSettings.INSTANCE;
        // PlaybackSpeedObserver reads this in-memory flag to set the switch when the speed dialog
        // opens.
        settings.isSpeedEnabled = isChecked;
        ((SharedPrefsStore) settings.store).putBoolean("key_playback_speed_all_episodes", isChecked);
    }

    public PlaybackSpeedAllEpisodesListener(PlayerControlsView view) {
        this.view = view;
    }
}
