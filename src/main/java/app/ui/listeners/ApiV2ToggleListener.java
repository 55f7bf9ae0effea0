/*
 * Persists a settings switch: each toggle sets appApiV2Enabled on the shared PlayerSettings and
 * writes the same boolean to its store under key_app_api_v2_enabled, so the in-memory flag and the
 * stored value change together.
 */
package app.ui.listeners;

import com.cydario.app.views.settings.SettingsTitleSwitch;

import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;

public final class ApiV2ToggleListener implements SettingsTitleSwitch.OnSwitchCheckedListener {
    public static final ApiV2ToggleListener INSTANCE = new ApiV2ToggleListener();

    @Override
    public final void onCheckedChanged(SettingsTitleSwitch settingsTitleSwitch, boolean enabled) {
        PlayerSettings playerSettings = PlayerSettings.INSTANCE;
        playerSettings.appApiV2Enabled = enabled;
        ((SharedPrefsStore) playerSettings.store).putBoolean("key_app_api_v2_enabled", enabled);
    }
}
