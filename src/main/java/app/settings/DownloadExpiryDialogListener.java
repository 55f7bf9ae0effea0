/*
 * Handles a choice in the download-expiry dialog. It stores the retention derived from the chosen
 * index in PlayerSettings and then rewrites the settings row's message to match that choice.
 */
package app.settings;

import android.content.DialogInterface;

import com.cydario.app.SettingsDownloadActivity;
import com.cydario.nativeapp.R;

import app.cast.audio.PlayerSettings;

import app.util.AppHelpers;

public final class DownloadExpiryDialogListener implements DialogInterface.OnClickListener {
    public final SettingsDownloadActivity activity;

    public DownloadExpiryDialogListener(SettingsDownloadActivity settingsDownloadActivity) {
        this.activity = settingsDownloadActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsDownloadActivity activity = this.activity;
        // The stored value comes from retentionFromIndex, while the label below is chosen
        // separately, so the two index mappings have to be kept in step.
        PlayerSettings.INSTANCE.setDownloadValidity(AppHelpers.retentionFromIndex(i));
        // Index 1 shows "30 " plus the days string, 2 shows "60 ", and 3 shows "90 "; any other
        // index, such as 0, shows the never string.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    activity.autoRemoveDownloadsMessage.setMessage(activity.getString(R.string.never));
                } else {
                    activity.autoRemoveDownloadsMessage.setMessage("90 " + activity.getString(R.string.days));
                }
            } else {
                activity.autoRemoveDownloadsMessage.setMessage("60 " + activity.getString(R.string.days));
            }
        } else {
            activity.autoRemoveDownloadsMessage.setMessage("30 " + activity.getString(R.string.days));
        }
    }
}
