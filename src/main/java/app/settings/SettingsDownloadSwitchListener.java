/*
 * Holds the download settings activity for switch-change callbacks; the class overrides no
 * interface method and has no behavior of its own.
 */
package app.settings;

import com.cydario.app.SettingsDownloadActivity;
import com.cydario.app.views.settings.SettingsTitleMessageSwitch;

public final class SettingsDownloadSwitchListener implements SettingsTitleMessageSwitch.OnSwitchCheckedChangeListener {
    public SettingsDownloadSwitchListener(SettingsDownloadActivity settingsDownloadActivity) {
        this.activity = settingsDownloadActivity;
    }
    public final SettingsDownloadActivity activity;
}
