/*
 * Stateless singleton switch listener that sets the player settings' discover-preview flag and
 * writes the same value to the settings store, so the in-memory flag and the stored one match.
 */
package app.ui.listeners;

import com.cydario.app.views.settings.SettingsTitleSwitch;

import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;

public final class DevSettingsSwitchListener implements SettingsTitleSwitch.OnSwitchCheckedListener {

    public static final DevSettingsSwitchListener INSTANCE = new DevSettingsSwitchListener();

    @Override
    public final void onCheckedChanged(SettingsTitleSwitch sw, boolean isChecked) {
        PlayerSettings playerSettings = PlayerSettings.INSTANCE;
        playerSettings.discoverPreview = isChecked;
        ((SharedPrefsStore) playerSettings.store).putBoolean("key_discover_preview", isChecked);
    }
}
