/*
 * Opens the remove-downloads dialog with the number of all downloaded episodes and
 * DeleteAllEpisodesListener as its handler; nothing is filtered, so the count is just the list
 * size.
 */
package app.settings;

import android.view.View;

import com.cydario.app.SettingsDownloadActivity;

import app.dialogs.DialogUtils;

public final class DownloadCountDialogListener implements View.OnClickListener {
    public final SettingsDownloadActivity activity;

    public DownloadCountDialogListener(SettingsDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingsDownloadActivity activity = this.activity;
        DialogUtils.showRemoveDownloadsDialog(activity, activity.downloadManager.getDownloadedEpisodes().size(),
                new DeleteAllEpisodesListener(activity));
    }
}
