/*
 * Counts the downloaded episodes that the user manager reports as consumed. It then opens the
 * remove-downloads dialog with that count and a DeletePlayedEpisodesListener as its handler.
 */
package app.settings;

import android.view.View;

import com.cydario.app.SettingsDownloadActivity;
import com.cydario.data.database.entities.CydarioEntity;

import java.util.Iterator;

import app.dialogs.DialogUtils;

public final class DownloadCountClickListener implements View.OnClickListener {
    public final SettingsDownloadActivity activity;

    public DownloadCountClickListener(SettingsDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingsDownloadActivity activity = this.activity;

        int count = 0;
        Iterator<CydarioEntity> iterator = activity.downloadManager.getDownloadedEpisodes().iterator();
        while (iterator.hasNext()) {
            CydarioEntity cydario = iterator.next();
            // An episode counts when getConsumedCydario returns non-null for its identifiers and
            // publishing date; for example, three downloads with one consumed record give a count
            // of 1.
            if (activity.userManager.getConsumedCydario(
                    cydario.getIdentifiers(), cydario.getPublishingDate()) != null) {
                count++;
            }
        }

        DialogUtils.showRemoveDownloadsDialog(activity, count,
                new DeletePlayedEpisodesListener(activity));
    }

}
