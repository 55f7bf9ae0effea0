/*
 * Confirm-button handler that deletes only played downloaded episodes. It starts
 * DownloadCleanupService with the "type-delete-played-episodes" type and then shows a confirmation
 * snackbar. Nothing happens unless requestStoragePermission returns true for request code 31.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydario.app.SettingsDownloadActivity;
import com.cydario.app.download.DownloadCleanupService;
import com.cydario.nativeapp.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppHelpers;

public final class DeletePlayedEpisodesListener implements DialogInterface.OnClickListener {
    public final SettingsDownloadActivity activity;

    public DeletePlayedEpisodesListener(SettingsDownloadActivity settingsDownloadActivity) {
        this.activity = settingsDownloadActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsDownloadActivity activity = this.activity;
        // Code 31 differs from the 32 used for deleting all episodes and the 30 used for the
        // location picker, so each permission result can be matched to its action.
        if (activity.requestStoragePermission(31)) {
            Intent intent = new Intent(activity, DownloadCleanupService.class);
            intent.putExtra("EXTRA_TYPE", "type-delete-played-episodes");
            activity.startService(intent);
            Snackbar snackbar = AppHelpers.makeSnackbarSafely(activity.autoDeletePlayedEpisodesSwitch, activity.getString(R.string.all_played_episodes_deleted), 0);
            if (snackbar != null) {
                snackbar.show();
            }
            // The snackbar is kept on the activity even when null, replacing any earlier one.
            activity.snackbar = snackbar;
        }
    }
}
