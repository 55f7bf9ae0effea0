/*
 * Runs when the file-moving progress dialog is cancelled. It reloads storage state, shows the
 * resulting location, and sets CopyDownloadFolderService.shouldContinue back to false.
 */
package app.settings;

import android.content.DialogInterface;

import com.cydario.app.SettingsDownloadActivity;
import com.cydario.app.download.CopyDownloadFolderService;

public final class CopyCancelListener implements DialogInterface.OnCancelListener {

    public final SettingsDownloadActivity activity;

    public CopyCancelListener(SettingsDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        SettingsDownloadActivity activity = this.activity;
        // Refresh comes first so showStorageLocation reads the updated storage field.
        activity.storageState.refresh(activity);
        activity.showStorageLocation(activity.storageState.storage);
        CopyDownloadFolderService.shouldContinue = false;
    }
}
