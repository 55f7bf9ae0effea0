/*
 * Dialog button handler that unchecks the auto-download switch on screen, then writes the
 * background-download flag it was built with to SharedPrefsStore under "bg-download-enabled" and
 * to the in-memory PlayerSettings field, so the two agree.
 */
package app.settings;

import android.content.DialogInterface;

import com.cydario.app.SettingsDownloadActivity;

import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;

public final class BackgroundDownloadToggleListener implements DialogInterface.OnClickListener {
    public final SettingsDownloadActivity activity;
    public final PlayerSettings settings;
    public final boolean enabled;

    public BackgroundDownloadToggleListener(SettingsDownloadActivity activity,
                                             PlayerSettings settings,
                                             boolean enabled) {
        this.activity = activity;
        this.settings = settings;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsDownloadActivity activity = this.activity;
        PlayerSettings settings = this.settings;
        boolean enabled = this.enabled;

        // The switch is unchecked whatever value the enabled field holds.
        activity.autoDownloadSwitch.setChecked(false);
        ((SharedPrefsStore) settings.store).putBoolean("bg-download-enabled", enabled);
        settings.isBgDownloadEnabled = enabled;
    }
}
