/*
 * Handles the auto-download switch. Turning it off is applied directly. Turning it on is applied
 * only when requestStoragePermission returns true; otherwise the activity's switch is reset to
 * unchecked.
 */
package app.ui.settings;

import android.widget.CompoundButton;

import com.cydario.app.SettingsDownloadActivity;
import com.cydario.app.views.settings.SettingsTitleMessageSwitch;

import app.settings.SettingsDownloadSwitchListener;

public final class SettingsSwitchMessageListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsTitleMessageSwitch settingsSwitch;

    public SettingsSwitchMessageListener(SettingsTitleMessageSwitch settingsSwitch) {
        this.settingsSwitch = settingsSwitch;
    }

    @Override
    public final void onCheckedChanged(CompoundButton _unused, boolean isChecked) {
        final SettingsTitleMessageSwitch.OnSwitchCheckedChangeListener listener = settingsSwitch.listener;
        if (listener != null) {
            // The listener must be a SettingsDownloadSwitchListener, or this throws
            // ClassCastException.
            final SettingsDownloadActivity activity = ((SettingsDownloadSwitchListener) listener).activity;
            // Short-circuiting means permission is requested only when enabling, never when
            // disabling.
            if (!isChecked || activity.requestStoragePermission(33)) {
                activity.setAutoDownloadEnabled(isChecked);
            } else {
                // The switch is reset so it does not stay on while the setting stays unapplied.
                activity.autoDownloadSwitch.setChecked(false);
            }
        }
    }
}
