/*
 * Switch listener that records the Wi-Fi-only download setting in two places: persistently in the
 * store under the "bg-download-wifi-only" key, and in memory in the settings object's isWifiOnly
 * field.
 */
package app.settings;

import com.cydario.app.views.settings.SettingsTitleSwitch;

import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;

public final class SettingsWifiOnlySwitchListener implements SettingsTitleSwitch.OnSwitchCheckedListener {
    public final PlayerSettings settings;

    public SettingsWifiOnlySwitchListener(PlayerSettings playerSettings) {
        this.settings = playerSettings;
    }

    @Override // com.cydario.app.views.settings.SettingsTitleSwitch.OnSwitchCheckedListener
    public final void onCheckedChanged(SettingsTitleSwitch settingsTitleSwitch, boolean isChecked) {
        PlayerSettings settings = this.settings;
        ((SharedPrefsStore) settings.store).putBoolean("bg-download-wifi-only", isChecked);
        settings.isWifiOnly = isChecked;
    }
}
