/*
 * Forwards checked-state changes from the platform switch to the SettingsTitleSwitch's own
 * listener, passing the settings widget instead of the raw button.
 */
package app.ui.settings;

import android.widget.CompoundButton;

import com.cydario.app.views.settings.SettingsTitleSwitch;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsTitleSwitch settingsSwitch;

    public SettingsSwitchListener(SettingsTitleSwitch settingsSwitch) {
        this.settingsSwitch = settingsSwitch;
    }

    @Override
    public final void onCheckedChanged(CompoundButton _unused, boolean isChecked) {
        // The listener is read on every change, so a null listener silently drops the event.
        SettingsTitleSwitch.OnSwitchCheckedListener listener = settingsSwitch.listener;
        if (listener != null) {
            listener.onCheckedChanged(settingsSwitch, isChecked);
        }
    }
}
