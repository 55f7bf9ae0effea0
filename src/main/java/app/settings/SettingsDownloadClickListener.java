/*
 * Click listener that opens the download location picker, but only after requestStoragePermission
 * returns true for request code 30. When it returns false, the click does nothing further here.
 */
package app.settings;

import android.view.View;

import com.cydario.app.SettingsDownloadActivity;

public final class SettingsDownloadClickListener implements View.OnClickListener {
    public final SettingsDownloadActivity activity;

    public SettingsDownloadClickListener(SettingsDownloadActivity settingsDownloadActivity) {
        this.activity = settingsDownloadActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsDownloadActivity activity = this.activity;
        if (activity.requestStoragePermission(30)) {
            activity.showLocationPicker();
        }
    }
}
