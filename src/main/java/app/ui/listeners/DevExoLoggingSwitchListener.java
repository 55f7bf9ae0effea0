/*
 * Stateless singleton switch listener that sets the player settings' ExoPlayer logging flag and
 * writes the same value to the settings store, keeping the in-memory flag and the stored one in
 * step.
 */
package app.ui.listeners;

import com.cydario.app.views.settings.SettingsTitleSwitch;

import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;

public final class DevExoLoggingSwitchListener implements SettingsTitleSwitch.OnSwitchCheckedListener {

    public static final DevExoLoggingSwitchListener INSTANCE = new DevExoLoggingSwitchListener();

    @Override
    public final void onCheckedChanged(SettingsTitleSwitch sw, boolean isChecked) {
        PlayerSettings settings = PlayerSettings.INSTANCE;
        settings.exoPlayerLogging = isChecked;
        ((SharedPrefsStore) settings.store).putBoolean("key_exo_player_logging", isChecked);
    }
}
